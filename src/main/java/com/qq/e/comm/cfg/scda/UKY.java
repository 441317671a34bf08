/*
 * View callbacks for the piece-collection page. The four xs overloads are told apart only by
 * argument type, so passing a bare null to a one-argument xs needs a cast to pick one.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.bean.response.FindFragmentResponse;
import com.galtanix.ecohappy.bean.response.LuckResponse;

import java.util.List;

/**
 * The view of DebrisCollectionPresenter (DebrisCollectionFragment): a draw's result, the piece
 * progress, the wheel's cells and the chance tasks' config.
 */
public interface UKY extends pfs {

    void xs(LuckResponse response);

    void xs(FindFragmentResponse response);

    void xs(List<jSi> list, boolean allCompleted);

    void xs(ConfigResponse.DebrisCfgBean debrisCfg);
}
