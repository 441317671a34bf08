/*
 * Holds a download's url and target path in public fields; the setters overwrite them, and kE
 * returns the path as last set, or null before any.
 */
package com.qq.e.comm.cfg.scda;

/**
 * A download for fzy: iL(url) what to fetch, RA(path) where to put it, kE() the file's path.
 */
public class rAk {
    public String url;
    public String path;

    public void iL(String url) {
        this.url = url;
    }

    public void RA(String path) {
        this.path = path;
    }

    public String kE() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
