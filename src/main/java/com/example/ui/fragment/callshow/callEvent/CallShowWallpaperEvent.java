/*
 * Event carrying a video path and an optional sort string, both public and replaceable through
 * setters.
 */
package com.example.ui.fragment.callshow.callEvent;

public class CallShowWallpaperEvent {

    public String videoPath;
    public String sort;

    /**
     * Leaves sort null, so getSort returns null for events built from a path alone.
     */
    public CallShowWallpaperEvent(String path) {
        this.videoPath = path;
    }

    public CallShowWallpaperEvent(String videoPath, String type) {
        this.videoPath = videoPath;
        this.sort = type;
    }

    public String getSort() {
        return sort;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
