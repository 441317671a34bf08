/*
 * Process-wide singleton that stores the channel string and logs each change.
 */
package com.galtanix.ecohappy;

/**
 * Holds the channel the app was distributed through, set once at start.
 */
public final class ChannelManager {

    private static final ChannelManager INSTANCE = new ChannelManager();

    private String channel = "";

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        // Null is stored as "", so the field is never null.
        this.channel = channel == null ? "" : channel;
        Logger.log("ChannelManager", "channel: " + this.channel);
    }
}
