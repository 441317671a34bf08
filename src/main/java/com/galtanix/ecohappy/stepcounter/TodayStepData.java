/*
 * Holds one day's step record: a day label, a date value and a step count. It can be passed either
 * by Java serialization or through a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, string first and then the two longs, and CREATOR uses that
 * constructor to rebuild records.
 */
package com.galtanix.ecohappy.stepcounter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TodayStepData implements Serializable, Parcelable {

    public String today;
    public long date;
    public long step;

    public TodayStepData() {

    }

    public long getDate() {
        return date;
    }

    public long getStep() {
        return step;
    }

    public String getToday() {
        return today;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public void setToday(String today) {
        this.today = today;
    }


    @Override
    public String toString() {
        return "TodayStepData{" +
                ", today=" + today +
                ", date=" + date +
                ", step=" + step +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in TodayStepData(Parcel). Swapping date and step would
        // mix up the two values with no error, since both are longs.
        dest.writeString(this.today);
        dest.writeLong(this.date);
        dest.writeLong(this.step);
    }

    public TodayStepData(Parcel in) {
        this.today = in.readString();
        this.date = in.readLong();
        this.step = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<TodayStepData> CREATOR = new Creator<TodayStepData>() {
        @Override
        public TodayStepData createFromParcel(Parcel source) {
            return new TodayStepData(source);
        }

        @Override
        public TodayStepData[] newArray(int size) {
            return new TodayStepData[size];
        }
    };
}
