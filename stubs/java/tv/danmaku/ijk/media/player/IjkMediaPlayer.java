// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (an FFmpeg-based player with
// native libraries that cannot load on the JVM). It plays through android.media.MediaPlayer: every
// IMediaPlayer call goes to a MediaPlayer, and MediaPlayer's callbacks come back to the listeners
// with this player as their source. An IMediaDataSource is read through MediaPlayer's
// MediaDataSource (API 23+).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {

    /**
     * Unlike ijkplayer, which sets up its own native FFmpeg player, every call here goes to this
     * one android.media.MediaPlayer, so the platform's codecs and formats apply.
     */
    private final MediaPlayer player = new MediaPlayer();

    public IjkMediaPlayer() {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        player.setDataSource(context, uri);
    }

    @Override
    public void setDataSource(final IMediaDataSource mediaDataSource) {
        // android.media.MediaDataSource exists only from API 23, so this call fails on older
        // systems, where ijkplayer reads the source through its own native code.
        player.setDataSource(new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                return mediaDataSource.readAt(position, buffer, offset, size);
            }

            @Override
            public long getSize() throws IOException {
                return mediaDataSource.getSize();
            }

            @Override
            public void close() throws IOException {
                mediaDataSource.close();
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // The millisecond position is cut to an int for MediaPlayer; ijkplayer takes the long as
        // is.
        player.seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        // MediaPlayer's MEDIA_INFO_VIDEO_RENDERING_START has the same value (3) as ijkplayer's.
        player.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(IjkMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        // MediaPlayer reports square pixels, so the sample aspect ratio is 1:1.
        player.setOnVideoSizeChangedListener(listener == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // ijkplayer passes the stream's own sample aspect ratio here.
                listener.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
            }
        });
    }
}
