/*
 * Serves only as the outer class of DateBean, which CoinRecordResponse uses for its record list.
 * The outer class has no fields of its own.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;

/**
 * Holder of the coin-record row type.
 */
public class GetCoinDataResponse extends BaseEntity {

    /**
     * One coin record: when, how many coins (negative when spent) and why.
     */
    public static class DateBean implements Serializable {

        /**
         * Kept as the text it arrives in. No date parsing happens here.
         */
        public String createTime;
        /**
         * Signed, so 500 coins spent is stored as -500, and summing the rows gives the net change
         * over them.
         */
        public int goldcoinNumberChange;
        public String reason;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGoldcoinNumberChange() {
            return goldcoinNumberChange;
        }

        public void setGoldcoinNumberChange(int goldcoinNumberChange) {
            this.goldcoinNumberChange = goldcoinNumberChange;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
