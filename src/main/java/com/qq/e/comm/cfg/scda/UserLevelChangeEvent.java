package com.qq.e.comm.cfg.scda;

/** The user's level changed; pages that depend on it reload. */
public class UserLevelChangeEvent {
}
