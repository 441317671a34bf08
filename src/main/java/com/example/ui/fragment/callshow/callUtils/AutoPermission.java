/*
 * Holds one permission entry's display text, icon, identifiers and authorization state, and can be
 * passed between Android components through a Parcel. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order, and CREATOR connects that constructor to the
 * framework. The state starts as unauthorized, and isOpen treats only the authorized value as
 * open.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoPermission implements Parcelable {
    /**
     * Values 0 to 4 that the state field is meant to hold; setState does not check the range, so
     * any int can be stored.
     */
    public static final int STATE_UNAUTHORIZED = 0;
    public static final int STATE_AUTHORIZED = 1;
    public static final int STATE_CHECKING = 2;
    public static final int STATE_UNABLEFIXAUTOMATICALLY = 3;
    public static final int STATE_WITH = 4;
    public String title;
    public String tips;
    public String permissionName;
    public int permissionId;
    /**
     * Default for every construction path except the Parcel constructor, which overwrites it with
     * the parcelled value.
     */
    public int state = STATE_UNAUTHORIZED;
    public int icon;
    public String statisticsName;
    public String gioPermissionName;

    /**
     * Sets only the id; the strings stay null, icon stays 0 and the state stays unauthorized.
     */
    public AutoPermission(int permissionId) {
        this.permissionId = permissionId;
    }

    public String getGioPermissionName() {
        return gioPermissionName;
    }

    public int getIcon() {
        return icon;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getState() {
        return state;
    }

    public String getStatisticsName() {
        return statisticsName;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for STATE_AUTHORIZED, so checking, unable-to-fix and STATE_WITH all count as not
     * open.
     */
    public boolean isOpen() {
        return state == STATE_AUTHORIZED;
    }


    public void setGioPermissionName(String gioPermissionName) {
        this.gioPermissionName = gioPermissionName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatisticsName(String statisticsName) {
        this.statisticsName = statisticsName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 because the written fields are only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(tips);
        dest.writeString(permissionName);
        dest.writeInt(permissionId);
        dest.writeInt(state);
        dest.writeInt(icon);
        dest.writeString(statisticsName);
        dest.writeString(gioPermissionName);
    }

    /**
     * Leaves permissionId at 0 along with the other defaults.
     */
    public AutoPermission() {
    }

    /**
     * Mirrors writeToParcel field for field; adding a field means adding it at the same position
     * in both methods.
     */
    public AutoPermission(Parcel source) {
        title = source.readString();
        tips = source.readString();
        permissionName = source.readString();
        permissionId = source.readInt();
        state = source.readInt();
        icon = source.readInt();
        statisticsName = source.readString();
        gioPermissionName = source.readString();
    }

    /**
     * The framework looks up this static field by the name CREATOR when it rebuilds instances from
     * a Parcel.
     */
    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel source) {
            return new AutoPermission(source);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
