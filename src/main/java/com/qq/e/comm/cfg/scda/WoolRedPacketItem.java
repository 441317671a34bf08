/*
 * Holds coupon-link entries from the config. Entry has private fields with getters only and no
 * setters or constructor, so nothing in this file writes its values. An unset int field stays 0
 * and an unset String stays null.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Config item 215 (the coupon links): a list of entries, each one link of the coupons tab.
 */
public class WoolRedPacketItem {

    /** One coupon link as the config holds it. */
    public static class Entry {
        private int id;
        private String title;
        private String url;
        private String image;
        private String desc;
        /**
         * Start and end times are kept as raw strings; nothing here parses or compares them.
         */
        private String startTime;
        private String endTime;
        private int status;
        /** Key of the link (e.g. "meit_waimai", "ele_waimai"). */
        private String name;
        /** Package of the app that opens the link. */
        private String packageName;
        /** Deep-link prefix the encoded url is appended to when that app is installed. */
        private String scheme;
        /** 1: an ad plays before the link opens. */
        private int ad;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getDesc() {
            return desc;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getScheme() {
            return scheme;
        }

        /**
         * Returns 0 whenever ad was never set, since an int field defaults to 0.
         */
        public int getAd() {
            return ad;
        }
    }
}
