/*
 * Holds one history row. An amount of 500 means 5 yuan, and paymentTime stays text that is not
 * parsed here.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One past withdrawal: amount in hundredths of a yuan and the payment time ("yyyy-MM-dd HH:mm:ss").
 */
public class GetMoneyRecordBean extends BaseEntity {

    public int amount;
    public String paymentTime;

    public int getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
