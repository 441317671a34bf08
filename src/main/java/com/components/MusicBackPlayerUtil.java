/*
 * Holds three MediaPlayer instances: bgPlayer for looping background music, btPlayer for one-shot
 * sounds from a file path, and soundPlayer for resource sounds with optional looping. The
 * constructor creates all three only when YLj.sI() returns false; otherwise each stays null and
 * the null-guarded methods return at once. The resource players are replaced by a fresh
 * MediaPlayer.create on each play call, while btPlayer is reset and reused. releaseMedia stops,
 * releases and nulls all three, after which only playSound(String) builds a player again.
 */
package com.components;

import android.content.Context;
import android.media.MediaPlayer;

import com.evvemex.base.R;
import com.qq.e.comm.cfg.scda.YLj;

import java.io.IOException;

public class MusicBackPlayerUtil {

    public MediaPlayer soundPlayer;
    public MediaPlayer bgPlayer;
    public MediaPlayer btPlayer;

    /**
     * Resource played by playBgRes; when the resource id is 0, playBgSound skips building a new
     * player and reuses the current one.
     */
    public int bgResID = R.raw.bg_music;

    public MusicBackPlayerUtil() {
        if (!YLj.sI()) {
            soundPlayer = new MediaPlayer();
            bgPlayer = new MediaPlayer();
            btPlayer = new MediaPlayer();
        }
    }

    public MediaPlayer getBgPlayer() {
        return bgPlayer;
    }

    public MediaPlayer getBtPlayer() {
        return btPlayer;
    }

    public void playBgRes(Context context) {
        playBgSound(context, bgResID);
    }


    public void playBgSound(Context context, int resId) {
        if (bgPlayer == null) {
            return;
        }
        // The old player is stopped and released before it is replaced, so a second call does not
        // leave two players holding audio resources.
        if (resId != 0) {
            try {
                if (bgPlayer != null) {
                    if (bgPlayer.isPlaying()) {
                        bgPlayer.stop();
                    }
                    bgPlayer.release();
                    bgPlayer = null;
                }
                bgPlayer = MediaPlayer.create(context, resId);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        bgPlayer.setLooping(true);
        try {
            bgPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bgPlayer.start();
    }

    /**
     * Unlike the resource methods, this one builds btPlayer when it is missing. reset() returns
     * the reused player to idle so setDataSource can be called again, and any failure from
     * setDataSource or prepare is thrown to the caller.
     */
    public void playSound(String path) throws Exception {
        if (btPlayer == null) {
            btPlayer = new MediaPlayer();
        }
        btPlayer.reset();
        btPlayer.setDataSource(path);
        btPlayer.prepare();
        btPlayer.setLooping(false);
        btPlayer.start();
    }

    public void playSound(Context context, int resId, boolean loop) {
        if (soundPlayer == null) {
            return;
        }
        if (resId != 0) {
            try {
                if (soundPlayer != null) {
                    if (soundPlayer.isPlaying()) {
                        soundPlayer.stop();
                    }
                    soundPlayer.release();
                    soundPlayer = null;
                }
                soundPlayer = MediaPlayer.create(context, resId);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        soundPlayer.setLooping(loop);

        try {
            soundPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        soundPlayer.start();
    }

    /**
     * Resumes from the position kept by pauseBgSound.
     */
    public void onResumeBgSound() {
        if (bgPlayer == null) {
            return;
        }
        bgPlayer.start();
    }

    public void pauseBgSound() {
        if (bgPlayer == null) {
            return;
        }
        if (bgPlayer.isPlaying()) {
            bgPlayer.pause();
        }
    }

    /**
     * Stops without releasing, leaving the release to releaseMedia.
     */
    public void stopBgSound() {
        if (bgPlayer == null) {
            return;
        }
        if (bgPlayer.isPlaying()) {
            bgPlayer.stop();
        }
    }

    public void stopBtSound() {
        if (btPlayer == null) {
            return;
        }
        try {
            if (btPlayer.isPlaying()) {
                btPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBGPlaying() {
        return bgPlayer != null && bgPlayer.isPlaying();
    }

    /**
     * Each player is released in its own try block, so a failure on one still lets the others be
     * released, and each field is nulled even when release throws.
     */
    public void releaseMedia() {
        if (bgPlayer != null) {
            try {
                if (bgPlayer.isPlaying()) {
                    bgPlayer.stop();
                }
                bgPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            bgPlayer = null;
        }
        if (btPlayer != null) {
            try {
                if (btPlayer.isPlaying()) {
                    btPlayer.stop();
                }
                btPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            btPlayer = null;
        }
        if (soundPlayer != null) {
            try {
                if (soundPlayer.isPlaying()) {
                    soundPlayer.stop();
                }
                soundPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            soundPlayer = null;
        }
    }

    /**
     * Values go straight to MediaPlayer.setVolume, which takes a scalar from 0.0 to 1.0 per
     * channel.
     */
    public void setBgVolume(float left, float right) {
        if (bgPlayer != null) {
            bgPlayer.setVolume(left, right);
        }
    }

    public void stopSound() {
        if (soundPlayer == null) {
            return;
        }
        try {
            if (soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer getPlayer() {
        return soundPlayer;
    }
}
