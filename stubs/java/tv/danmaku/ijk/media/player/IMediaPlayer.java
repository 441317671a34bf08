// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer, the player interface.
// Called members: OnInfoListener and MEDIA_INFO_VIDEO_RENDERING_START (CallShowItemView). The
// player calls below are what the app's video view (VideoPlayerView, not in the first commit)
// needs from IjkMediaPlayer to load, play, loop, mute, pause, resume and release a video and to
// report progress; IjkMediaPlayer carries them out with android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public interface IMediaPlayer {

    /** onInfo "what": the first video frame has been rendered. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void setDataSource(String path) throws IOException;

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(IMediaDataSource mediaDataSource);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void seekTo(long msec) throws IllegalStateException;

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setLooping(boolean looping);

    void setVolume(float leftVolume, float rightVolume);

    void reset();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
