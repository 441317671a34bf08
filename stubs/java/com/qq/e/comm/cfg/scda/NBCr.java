// Stand-in for SmartRefreshLayout's load-more listener (OnLoadMoreListener), which the app's shrunk
// copy of the library names com.qq.e.comm.cfg.scda.NBCr. Part of the SmartRefreshLayout stand-in
// (stubs/java/com/scwang/smartrefresh). Called members only: the one method its lambdas implement.
package com.qq.e.comm.cfg.scda;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface NBCr {
    /** The content reached its end (pulled up or scrolled there); call refreshLayout.pR() when done. */
    void xs(SmartRefreshLayout refreshLayout);
}
