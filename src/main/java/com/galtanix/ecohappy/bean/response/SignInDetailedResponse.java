/*
 * Holds two read-only values. fsd stays text, so it must be parsed before anyone can count the
 * days since the first sign-in.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Sign-in history, kept by the sign-in store as it comes: fsd the date of the first sign-in of the
 * current run, ds the days signed in it.
 */
public class SignInDetailedResponse extends BaseEntity {

    public String fsd;
    public int ds;

    public String getFsd() {
        return fsd;
    }

    public int getDs() {
        return ds;
    }
}
