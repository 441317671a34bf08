/*
 * Seven void callbacks; the two xs overloads differ only in their parameter, an int amount versus
 * a GetMoneyTimeBean, so the argument type decides which one runs. The interface also inherits
 * pfs.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.galtanix.ecohappy.bean.response.GetListBean;

import java.util.List;

/**
 * View of the withdrawal page (GetMoneyFragment) that IGetMoneyPresenter drives: uA(balance)
 * shows the coin balance, vo(miss) a failed list load, pR(list) the amounts to pick, xs(amount)
 * drops a used one-time amount, xs(bean) the waiting time of a large withdrawal, GW() and dr() the
 * result dialogs of a small withdrawal.
 */
public interface HFb extends pfs {

    void uA(int balance);

    void vo(int miss);

    void pR(List<GetListBean> beanList);

    void xs(int amount);

    void xs(GetMoneyTimeBean bean);

    void dr();

    void GW();
}
