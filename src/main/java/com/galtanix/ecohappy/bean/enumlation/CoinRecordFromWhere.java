package com.galtanix.ecohappy.bean.enumlation;

/**
 * Source of a coin record. Each constant stores its label in the field below, while name() still
 * returns the identifier, e.g. "FROM_SIGN".
 */
public enum  CoinRecordFromWhere {

    //新人红包
    fROM_NEW_USER("新人红包奖励"),

    //新人红包翻倍
    fROM_NEW_USER_DOUBLE("新人红包翻倍奖励"),

    //气泡
    FROM_BUBBLE("领取气泡金币"),

    //抽奖
    FROM_TURNTABLE("幸运大抽奖"),

    //抽奖额外奖励
    FROM_TURNTABLE_EXTRA("大抽奖额外奖励"),

    //签到
    FROM_SIGN("每日签到"),

    //签到2倍
    FROM_SIGN_DOUBLE("每日签到翻倍奖励"),

    //走路步数
    FROM_STEP_TO_COIN("步数领取金币"),

    //看视频领取
    FROM_WACTH_VIDEO("看视频，拿金币"),

    //答题
    FROM_IDIOMGAME("答题赢大奖"),

    //刮卡
    FROM_CARD("刮卡赢大奖"),

    //答题额外奖励
    FROM_IDIOMGAME_EXTRA("答题额外奖励"),

    //完成目标步数
    FROM_FINISH_TARGET_STEP("完成目标步数"),

    //下载领取
    FROM_INSTALL_TASK("试玩赚金币"),

    //限时任务奖励
    FROM_EXTERNALTASKREWARD("限时任务奖励"),

    //提现
    FROM_GET_MONEY("金币提现"),

    //领取现金金币
    FROM_MINE_PACKET("领取现金金币"),

    //打开权限领取奖励
    FROM_PERMISSION("权限任务领金币"),

    //碎片领手机
    FROM_DEBRIS("集碎片领手机"),

    //红包雨
    FROM_RED_RAIN("红包雨活动"),

    //手气红包
    FROM_RED_LUCKY("手气红包"),

    //全屏悬浮红包
    FROM_RED_SUSPENDED("全屏悬浮红包"),

    //摇一摇红包
    FROM_RED_SHAKE("摇一摇红包"),

    //疯狂猜成语红包
    FROM_RED_GUESS_IDIOM("疯狂猜成语红包"),

    //惊喜红包
    FROM_RED_SURPRISE("惊喜红包"),

    //挽留红包
    FROM_RED_EXIT_APP("挽留红包"),

    //额外奖励观看视频任务
    FROM_RW_RD("额外奖励观看视频任务");


    /**
     * Label passed in by each constant. It is public and not final, so code can reassign it.
     */
    public String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}
