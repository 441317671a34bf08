// Stand-in for SmartRefreshLayout's refresh listener (OnRefreshListener), which the app's shrunk
// copy of the library names com.qq.e.comm.cfg.scda.BHxf. Part of the SmartRefreshLayout stand-in
// (stubs/java/com/scwang/smartrefresh). Called members only: the one method its lambdas implement.
package com.qq.e.comm.cfg.scda;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface BHxf {
    /** The user pulled the layout down past the trigger distance; call refreshLayout.iL() when done. */
    void xs(SmartRefreshLayout refreshLayout);
}
