/*
 * Single call that takes the new name; any result goes to the view.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What UpdatePersonNamePresenter offers its screen: rename the current user.
 */
public interface IUpdatePersonNamePresenter {

    void updatePersonName(String name);
}
