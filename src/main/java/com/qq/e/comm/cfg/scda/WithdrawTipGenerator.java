package com.qq.e.comm.cfg.scda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class WithdrawTipGenerator {
    public static String[] displayNames = new String[] { "陈", "赵", "温", "单", "吕", "钱", "孙",
        "李", "王", "张", "苏", "谢", "周", "吴", "秦", "蒋", "徐", "韩", "杨", "朱", "兰", "邓" };

    public static List<String> generateWithdrawTips() {
        String withdrawDay = DateTimeUtil.formatCurrentDate("MM月dd日");
        int withdrawHour = DateTimeUtil.getCurrentField(Calendar.HOUR_OF_DAY);
        List<String> withdrawTips = new ArrayList<String>();

        for (String displayName : displayNames) {
            withdrawTips.add(
                String.format("%s** %s%d时提现0.3元", displayName, withdrawDay,
                    withdrawHour - new Random().nextInt(Math.min(10, withdrawHour + 1))));
        }

        return withdrawTips;
    }
}
