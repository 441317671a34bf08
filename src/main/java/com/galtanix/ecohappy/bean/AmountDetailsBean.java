/*
 * Holds one red-envelope record made of a time, an amount and a name, each stored as a string and
 * exposed through plain getters and setters. It extends BaseEntity and is Serializable.
 */
package com.galtanix.ecohappy.bean;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;

public class AmountDetailsBean extends BaseEntity implements Serializable{
    public String redEnvelopeTime;
    /**
     * The amount is kept as text and never parsed here, so callers must do any formatting or
     * arithmetic.
     */
    public String redEnvelopeAmount;
    public String redEnvelopeName;
    public String getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public String getRedEnvelopeName() {
        return redEnvelopeName;
    }

    public String getRedEnvelopeTime() {
        return redEnvelopeTime;
    }


    public void setRedEnvelopeAmount(String redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public void setRedEnvelopeName(String redEnvelopeName) {
        this.redEnvelopeName = redEnvelopeName;
    }

    public void setRedEnvelopeTime(String redEnvelopeTime) {
        this.redEnvelopeTime = redEnvelopeTime;
    }
}
