package com.qq.e.comm.cfg.scda;

/** Contract of RedBagCoinPresenter: the coin, sign-in and new-user red-bag requests. */
public interface dUP {

    void loadRedBagCoin(String type);

    void signIn(String path);

    void requestNewUserRedBag(int unit, String ub);

    void loadSignInDetail();

    void claimRedBagCoin(String type);

    void claimRedBagCoinDbc(String type, boolean isDobuleAward);

    void loadNewComerRedBag();
}
