// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IMediaDataSource: media bytes the app
// supplies itself (the call-show widget's RawDataSourceProvider reads a raw resource).
// Called members only: the three methods that provider implements.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    /**
     * Copies up to size bytes starting at position into buffer at offset.
     *
     * @return the number of bytes copied, or -1 at the end of the data
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /** The length of the data in bytes, or -1 when unknown. */
    long getSize() throws IOException;

    void close() throws IOException;
}
