// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption. Called members
// only: the setters the map screen uses; LocationClient reads the values.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network positioning. */
        Hight_Accuracy,
        /** Network positioning only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    boolean needDeviceDirect;
    /**
     * Stored but never read by LocationClient here; in the SDK it decides whether stop also ends
     * the separate process its location service runs in.
     */
    boolean ignoreKillProcess = true;
    boolean autoNotify;
    boolean openGps;
    String coorType = "gcj02";
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;

    /** Fill in the device's heading (from the compass) in each fix. */
    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    /** false: stop locating when the client is stopped, with the app's process. */
    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    /** Report a fix whenever the position changes, besides the scan span. */
    public void setOpenAutoNotifyMode() {
        this.autoNotify = true;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** "bd09ll" (Baidu), "gcj02" (China's official offset system, the default) or "wgs84" (GPS). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** Milliseconds between fixes; below 1000 one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
