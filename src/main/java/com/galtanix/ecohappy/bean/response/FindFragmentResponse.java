/*
 * Both values are strings, so a caller must parse total_size before doing any sums. Null or
 * non-numeric text is not handled here.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Fragment progress: total_size is the fragments collected (decimal text), endDate the end of the activity.
 */
public class FindFragmentResponse extends BaseEntity {

    public String endDate;
    public String total_size;

    public String getEndDate() {
        return endDate;
    }

    public String getTotal_size() {
        return total_size;
    }
}
