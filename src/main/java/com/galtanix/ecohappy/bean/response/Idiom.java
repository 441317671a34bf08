/*
 * Holds one idiom row. pairIds stays raw text, so splitting it on ':' into position, id and
 * position is left to the caller.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One idiom of the idiom database. pairIds names the idioms that cross it, as "position:id:position".
 */
public class Idiom extends BaseEntity {

    public int _id;
    public String word;
    public String pairIds;

    public int get_id() {
        return _id;
    }

    public String getWord() {
        return word;
    }

    public String getPairIds() {
        return pairIds;
    }
}
