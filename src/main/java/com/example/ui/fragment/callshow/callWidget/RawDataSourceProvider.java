/*
 * Serves a media player's reads from an asset file held wholly in memory. getSize reports the
 * descriptor's length and, on its first call, copies the whole asset into mMediaBytes. readAt then
 * copies slices of that array, so getSize must have run before any read. close releases the
 * descriptor and drops the cached bytes.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {

    public byte[] mMediaBytes;
    public AssetFileDescriptor mDescriptor;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    /**
     * Drains the stream in 1024-byte chunks until read returns -1; the stream is not closed here.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    @Override
    public void close() throws IOException {
        if (mDescriptor != null)
            mDescriptor.close();
        mDescriptor = null;
        mMediaBytes = null;
    }

    @Override
    public long getSize() throws IOException {

        long size = mDescriptor.getLength();
        if (mMediaBytes == null)
            mMediaBytes = readBytes(mDescriptor.createInputStream());
        return size;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Example: with 1000 cached bytes, position 1000 returns -1, while position 900 with size
        // 200 is cut below to 100 bytes and returns 100.
        if (position >= mMediaBytes.length) {
            return -1;
        }

        if ((position + size) >= mMediaBytes.length) {
            int len = (int) (mMediaBytes.length - position);
            if (len > buffer.length) {
                len = buffer.length;
            }
            size = len;
        }
        System.arraycopy(mMediaBytes, (int) position, buffer, offset, size);
        return size;
    }
}
