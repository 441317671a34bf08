/*
 * Bean filled through its setters. The short-named getters return the link's routing values, each
 * passed through text() so callers never see null. A caller checking whether a value was set must
 * test for an empty string, not for null.
 */
package com.qq.e.comm.cfg.scda;

/**
 * A coupon link of the coupons tab (also named WoolRedPacketLink): iL() its key, kE() the package
 * of the app that opens it, RA() that app's deep-link prefix, xs() the web url, vx() 1 when an ad
 * plays first. Missing texts read as "".
 */
public class ooT {
    private int id;
    private String title;
    private String url;
    private String imageUrl;
    private String desc;
    private String startTime;
    private String endTime;
    private int status;
    private String name;
    private String packageName;
    private String scheme;
    private int adType;

    /**
     * Maps null to "" and returns any other string, empty or not, unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public String iL() {
        return text(name);
    }

    public String kE() {
        return text(packageName);
    }

    /**
     * With no scheme set the prefix is empty, and a prefix test against an empty string always
     * matches.
     */
    public String RA() {
        return text(scheme);
    }

    public String xs() {
        return text(url);
    }

    /**
     * Reads 0 until setAdType is called.
     */
    public int vx() {
        return adType;
    }

    public String getTitle() {
        return text(title);
    }

    /**
     * Unlike the other texts, returned as stored, so it can be null.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return text(desc);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
