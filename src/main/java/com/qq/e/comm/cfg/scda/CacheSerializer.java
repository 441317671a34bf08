/*
 * Declares a contract for sizing, writing, reading back and opening readers on cached values.
 */
package com.qq.e.comm.cfg.scda;

import java.io.IOException;
import java.io.Reader;

public interface CacheSerializer {

    long size(Object value);

    void write(Object value) throws IOException;

    Reader openReader(Object value, String name) throws IOException;

    Object read(String key) throws IOException;
}
