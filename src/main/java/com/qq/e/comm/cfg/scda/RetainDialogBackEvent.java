package com.qq.e.comm.cfg.scda;

/** The user left through the retention dialog's back button; the card list goes back. */
public class RetainDialogBackEvent {
}
