/*
 * Tracks the idiom task of the day and arrives nested as idiomCfg in IdiomToCoinResponse.
 * currentCount and taskMaxCount have setters, so both can be changed after parsing.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Idiom task of the day: answers given, the daily cap and the three reward tiers.
 */
public class IdiomTaskDetail extends BaseEntity {

    /**
     * Nothing here keeps currentCount at or below taskMaxCount.
     */
    public int currentCount;
    public int taskMaxCount;
    /**
     * Holds the tiers in the order they arrive. Nothing here sorts them or checks that there are
     * three.
     */
    public List<RewardListBean> rewardList;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    /**
     * A reward tier: the answer count that reaches it, its coins and whether it was claimed.
     */
    public static class RewardListBean implements Serializable {

        public int count;
        public int reward;
        public boolean withDraw;

        public int getCount() {
            return count;
        }

        public int getReward() {
            return reward;
        }

        public boolean isWithDraw() {
            return withDraw;
        }
    }
}
