/*
 * On every broadcast, this receiver reports to VdsAgent and reads a mode, a brightness and start
 * and end times from zkA. It then parses the times and passes all six values to PaL.xs().xs.
 */
package com.example.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.PaL;
import com.qq.e.comm.cfg.scda.zkA;

public class ModeAlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            applyAlarmSettings();
        }

        public final void applyAlarmSettings() {

            // Any exception, including ones from zkA or PaL, is swallowed here, so onReceive never
            // throws.
            try {
                int mode = zkA.pR();
                int brightness = zkA.RA();
                //开始和结束时间格式为 时:分
                String startTime = zkA.kE();
                // Defaults of 23:00 for start and 6:00 for end are kept for any part that is
                // missing or cannot be parsed. Each number is parsed separately: "22:30" gives 22
                // and 30, and "ab:15" gives 23 and 15. "7" or "22:30:00" split to a length other
                // than 2, so both keep 23:00.
                int sHour = 23;
                int sMin = 0;
                if (!TextUtils.isEmpty(startTime)) {
                    String[] starTimeStr = startTime.split(":");
                    if (starTimeStr != null && starTimeStr.length == 2) {
                        try {
                            sHour = Integer.parseInt(starTimeStr[0]);
                        } catch (Exception e) {
                        }
                        try {
                            sMin = Integer.parseInt(starTimeStr[1]);
                        } catch (Exception e) {
                        }
                    }
                }
                int eHour = 6;
                int eMin = 0;
                String endTime = zkA.iL();
                if (TextUtils.isEmpty(endTime)) {
                } else {
                    String[] endTimeStr = endTime.split(":");
                    if (endTimeStr != null && endTimeStr.length == 2) {
                        try {
                            eHour = Integer.parseInt(endTimeStr[0]);
                        } catch (Exception e) {
                        }
                        try {
                            eMin = Integer.parseInt(endTimeStr[1]);
                        } catch (Exception e) {
                        }
                    }
                }
                // There is no range check, so values like 25 or 99 pass through. The order is
                // start hour, start minute, mode, end hour, end minute, brightness.
                PaL.xs().xs(sHour, sMin, mode, eHour, eMin, brightness);
            } catch (Exception e) {
            }
        }
    }
