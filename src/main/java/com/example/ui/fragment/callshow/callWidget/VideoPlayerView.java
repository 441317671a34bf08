/*
 * Plays one video at a time into a TextureView through a single ijk player that each prepareAsync
 * recreates. Settings given before prepareAsync are stored in fields and copied onto the new
 * player; settings given later are also applied to the live one. The surface is attached to the
 * player whichever of the two is ready first. Once prepared, the player starts unless pause was
 * called in the meantime, and a main-thread task starts polling progress. release tears down the
 * player and the polling; destroy also clears every pending message.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view over the ijk player: setVideoPath (a URL, a file path or a path in the app's
 * assets), setLooping, setMute, then prepareAsync plays
 * the video once prepared; pause/resume follow the screen, destroy releases the player. Progress
 * (played fraction and position in ms) is reported every 200 ms while playing.
 */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface OnVideoProgressListener {
        void onProgress(float progress, long currentTime);
    }

    public interface OnVideoPrepareListener {
        void start();
    }

    private final TextureView textureView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IjkMediaPlayer player;
    private Surface surface;
    private String path;
    private boolean looping;
    private boolean mute;
    private boolean prepared;
    /**
     * Remembers a pause requested while the player is still preparing, so onPrepared does not
     * start playback.
     */
    private boolean paused;
    private int type;
    private IMediaPlayer.OnInfoListener infoListener;
    private OnVideoPrepareListener prepareListener;
    private OnVideoProgressListener progressListener;

    /**
     * Reposts itself every 200 ms until release removes it, but reports only while playing. At
     * 3000 ms into a 12000 ms video it reports 0.25 and 3000; an unknown duration of 0 gives 0.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying() && progressListener != null) {
                long duration = player.getDuration();
                long position = player.getCurrentPosition();
                progressListener.onProgress(duration > 0 ? (float) position / duration : 0f, position);
            }
            handler.postDelayed(this, 200);
        }
    };

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setVideoPath(String path) {
        // Changing the path stops and frees the current player; the new video plays only after the
        // next prepareAsync.
        release();
        this.path = path;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // Kept for the next player, and applied now when a player exists.
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    /** Where the view plays (the detail page passes its "from"). */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return path;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnVideoPrepareListener(OnVideoPrepareListener listener) {
        this.prepareListener = listener;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void prepareAsync() {
        release();
        // Because release runs first, an empty path still stops whatever was playing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player = new IjkMediaPlayer();
        // A pause called before this prepareAsync does not carry over to the new player.
        paused = false;
        try {
            if (path.startsWith("/")) {
                player.setDataSource(path);
            } else if (path.contains("://")) {
                player.setDataSource(getContext(), android.net.Uri.parse(path));
            } else {
                // A bundled video: a path inside the app's assets (e.g. cache_videos/...).
                player.setDataSource(new RawDataSourceProvider(getContext().getAssets().openFd(path)));
            }
        } catch (Exception e) {
            // A bad source leaves no player, so later calls see null and no callbacks fire.
            release();
            return;
        }
        player.setLooping(looping);
        float volume = mute ? 0f : 1f;
        player.setVolume(volume, volume);
        // When the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Returns false, meaning the info was not handled, when no listener is set.
                return infoListener != null && infoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (!paused) {
                    mp.start();
                }
                if (prepareListener != null) {
                    prepareListener.start();
                }
                // Removing before posting keeps a single polling chain when prepare runs again.
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        });
        try {
            player.prepareAsync();
        } catch (IllegalStateException e) {
            // Released so that a player in a bad state is not kept.
            release();
        }
    }

    public void pause() {
        paused = true;
        // Before preparation only the flag changes; onPrepared then honours it.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        paused = false;
        // Starts only a prepared player, so resume during preparation just clears the flag and
        // onPrepared starts playback.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
    }

    public void destroy() {
        release();
        // Passing null removes every pending callback and message, not only the progress task.
        handler.removeCallbacksAndMessages(null);
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (player != null) {
            // Errors from the native release are swallowed, so the field is still cleared and the
            // view stays usable.
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player lets go of the surface before the surface is released.
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
