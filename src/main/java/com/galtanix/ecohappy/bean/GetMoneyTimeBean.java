/*
 * Holds a payment amount as an int and its payment time as a string, with getters, setters and two
 * constructors.
 */
package com.galtanix.ecohappy.bean;

import java.io.Serializable;

public class GetMoneyTimeBean implements Serializable {
    public int amount;
    public String paymentTime;

    public GetMoneyTimeBean(int amount, String paymentTime) {
        this.amount = amount;
        this.paymentTime = paymentTime;
    }

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Leaves amount at 0 and paymentTime null until the setters run.
     */
    public GetMoneyTimeBean() {
    }
}
