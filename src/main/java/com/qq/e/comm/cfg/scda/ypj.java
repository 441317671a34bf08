package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.mvp.view.fragment.SettingFragment;

/**
 * The sixth page of the charging face, which SplashActivity hands over through HSc: the settings
 * page under the name the splash gives it (in this face it hides its back arrow and offers
 * deleting the account, which CleanMainActivity closes on).
 */
public class ypj extends SettingFragment {
}
