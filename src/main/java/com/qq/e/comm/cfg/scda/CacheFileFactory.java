/*
 * Maps a URL to a file inside one cache directory by asking the name generator for the file name.
 * The size, eviction and journal policies are only stored, and getCacheFile does not read them.
 */
package com.qq.e.comm.cfg.scda;

import java.io.File;

public class CacheFileFactory {
    public final File cacheDir;
    public final FileNameGenerator nameGenerator;
    public final CacheSizePolicy sizePolicy;
    public final EvictionPolicy evictionPolicy;
    public final CacheJournal journal;

    public CacheFileFactory(File cacheDir, FileNameGenerator nameGenerator, CacheSizePolicy sizePolicy, EvictionPolicy evictionPolicy, CacheJournal journal) {

        this.cacheDir = cacheDir;
        this.nameGenerator = nameGenerator;
        this.sizePolicy = sizePolicy;
        this.evictionPolicy = evictionPolicy;
        this.journal = journal;
    }

    /**
     * Two URLs that the generator maps to the same name yield the same File. No file is created or
     * checked on disk.
     */
    public File getCacheFile(String url) {
        String fileName = this.nameGenerator.generate(url);
        return new File(this.cacheDir, fileName);
    }
}
