/*
 * Bus message holding one video URL, set at construction and also readable directly as a public
 * field.
 */
package com.example.ui.fragment.callshow.callEvent;

/**
 * Posted when a video's like is taken back; carries the video's URL.
 */
public class LikeRemoveEvent {
    public String videoUrl;

    public LikeRemoveEvent(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
