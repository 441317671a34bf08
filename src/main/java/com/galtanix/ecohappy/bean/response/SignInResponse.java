/*
 * Holds three read-only ints. cno and hno carry the same total, so either serves a reader, and no
 * is the gain already included in that total.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Sign-in reward: no the coins of this sign-in; cno and hno the coin total after it (the screens
 * read cno, the log hno).
 */
public class SignInResponse extends BaseEntity {

    public int no;
    public int cno;
    public int hno;

    public int getNo() {
        return no;
    }

    public int getCno() {
        return cno;
    }

    public int getHno() {
        return hno;
    }
}
