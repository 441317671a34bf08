package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.GetMoneyRecordBean;

import java.util.List;

/**
 * View of the withdrawal records (GetRecordFragment) for IGetMoneyRecordPresenter: Vf() the empty
 * state, vx(list) the records.
 */
public interface fio extends pfs {

    void Vf();

    void vx(List<GetMoneyRecordBean> list);
}
