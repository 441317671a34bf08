/*
 * Gathers fixed string keys in one class so callers refer to them by constant name. The string
 * value itself is the key, so editing a value makes every caller use a different key than before,
 * even though the constant name stays the same.
 */
package com.example.ui.fragment.callshow.callConstant;

public class SpConstant {

    /**
     * 是否展示成功的弹窗
     */
    public static final String HAS_SHOW_SUCCESSFUL_DIALOG = "HAS_SHOW_SUCCESSFUL_DIALOG";

    /**
     * 第一次开启来电秀浮窗权限
     */
    public static final String FIRST_STATISTIC_FLAOT_WINDOW_PERMISSION = "FIRST_STATISTIC_FLAOT_WINDOW_PERMISSION";

    /**
     * 待上报的数据
     */
    public static final String UPLOAD_DATA = "u_p_d_t_ta";


    /**
     * 来电秀开关状态
     */
    public static final String CALL_SHOW_ON = "ca_s_oo";

    /**
     * 修改来电秀类型
     */
    public static final String SET_CALL_SHOW_TYPE = "SET_CALL_SHOW_TYPE";

    /**
     * 来电秀数据
     */
    public static final String CALL_SHOW_DATA = "ca_s_dt";


    /**
     * 激活用户数据是否上报成功
     */
    public static final String ACTIVE_USER_SUCCESS = "A_U_S_S_S";

}
