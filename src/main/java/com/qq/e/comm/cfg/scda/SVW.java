package com.qq.e.comm.cfg.scda;

/**
 * Bus event posted when the account has been deleted (DelAccountFragment); the charging face's
 * CleanMainActivity closes on it.
 */
public class SVW {
}
