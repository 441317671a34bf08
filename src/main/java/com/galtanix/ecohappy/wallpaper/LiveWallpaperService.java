/*
 * Paints a solid colour as the wallpaper and keeps three static flags shared by app code and every
 * engine. startCheck or notifyPickerOpened sets pickerOpen, and each successful draw sets
 * previewShown. resetState or prepareForPreview clears previewShown before the next preview. An
 * engine draws when it becomes visible or its surface changes.
 */
package com.galtanix.ecohappy.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.qq.e.comm.cfg.scda.sUn;

/**
 * The app's live wallpaper, offered from the splash and the login page through the system picker.
 * It paints the picture of sUn.Hr() (a plain fill while no picture is set). startCheck (also named
 * notifyPickerOpened) records that the picker was opened, resetState (also prepareForPreview) clears
 * what the last preview left.
 */
public class LiveWallpaperService extends WallpaperService {

    /** The picker was opened from the splash (not from the login page). */
    public static boolean startedFromSplash;
    /** The picker is open and the user has not come back yet. */
    public static volatile boolean pickerOpen;
    /** An engine drew at least once since the last reset (the preview showed). */
    public static volatile boolean previewShown;

    /**
     * Clears only previewShown and leaves pickerOpen as it is.
     */
    public static void resetState() {
        previewShown = false;
    }

    public static void prepareForPreview() {
        resetState();
    }

    public static void startCheck() {
        pickerOpen = true;
    }

    public static void notifyPickerOpened() {
        startCheck();
    }

    @Override
    public Engine onCreateEngine() {
        // Each engine, whether preview or installed wallpaper, is a new PictureEngine, and all of
        // them write the same static previewShown.
        return new PictureEngine();
    }

    private class PictureEngine extends Engine {
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            draw(holder);
        }

        private void draw(SurfaceHolder holder) {
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    // Orange-red when sUn.Hr().enabled is true, black otherwise.
                    canvas.drawColor(sUn.Hr().enabled ? Color.rgb(255, 94, 58) : Color.BLACK);
                    // Set only once a canvas was locked, so a surface that could not be drawn does
                    // not count as shown.
                    previewShown = true;
                }
            } finally {
                // In finally, so a locked canvas is always unlocked and posted, even if drawing
                // throws.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
