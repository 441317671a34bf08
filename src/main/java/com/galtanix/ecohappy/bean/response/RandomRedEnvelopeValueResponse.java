/*
 * Holds one int, so 88 means 0.88 yuan. Divide by 100 to show yuan.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Value of the random red envelope in hundredths of a yuan.
 */
public class RandomRedEnvelopeValueResponse extends BaseEntity {

    public int rrv_red_pack;

    public int getRrv_red_pack() {
        return rrv_red_pack;
    }
}
