/*
 * Holds the app configuration: an ad percentage for the idiom screen, the step-target table, the
 * fragment (debris) table and a map of further items by id. isConfigReady is true only when both
 * tables are non-null, so an object that has received only one part reads as not ready. The nested
 * beans are Serializable, so a whole table can be passed or stored as it is.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * App config. The two config queries each answer a part of it; the repository merges them into one.
 */
public class ConfigResponse extends BaseEntity {

    /**
     * Kept as the float it arrives as. No range is checked here.
     */
    public float idiomDisplayAdPercent;
    public TargetStepCfgBean targetStepCfg;
    public DebrisCfgBean debrisCfg;
    /** Config items by id (e.g. 139 the splash switches), each a JSON value; kept in mPOR. */
    public Map<Integer, JsonElement> items;

    public float getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent;
    }

    public TargetStepCfgBean getTargetStepCfg() {
        return targetStepCfg;
    }

    /**
     * The two table setters let one object take a table held by another. isConfigReady looks at
     * these two fields and nothing else.
     */
    public void setTargetStepCfg(TargetStepCfgBean targetStepCfg) {
        this.targetStepCfg = targetStepCfg;
    }

    public DebrisCfgBean getDebrisCfg() {
        return debrisCfg;
    }

    public void setDebrisCfg(DebrisCfgBean debrisCfg) {
        this.debrisCfg = debrisCfg;
    }

    /**
     * The config is ready once both parts are there: the step targets and the fragment config.
     */
    public boolean isConfigReady() {
        // items and idiomDisplayAdPercent play no part in this check. An object with both tables
        // but a null items map still counts as ready, and so does one whose tables hold empty
        // lists.
        return targetStepCfg != null && debrisCfg != null;
    }

    /**
     * The step targets a user may choose.
     */
    public static class TargetStepCfgBean implements Serializable {

        /**
         * May be null or empty even when targetStepCfg is set, because isConfigReady does not look
         * inside.
         */
        public List<CfgListBeanX> cfgList;

        public List<CfgListBeanX> getCfgList() {
            return cfgList;
        }

        /**
         * One step target, what it costs to choose and the most coins it can earn.
         */
        public static class CfgListBeanX implements Serializable {

            /**
             * All three are whole numbers with no unit conversion in this class.
             */
            public int stepNum;
            public int charge;
            public int maxCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getCharge() {
                return charge;
            }

            public int getMaxCoin() {
                return maxCoin;
            }
        }
    }

    /**
     * Fragment collection: the privilege rate and the tasks that give lottery chances.
     */
    public static class DebrisCfgBean implements Serializable {

        /**
         * Kept as an int with no conversion or range check.
         */
        public int privilegeRate;
        public List<DebrisConfigBean> cfgList;

        public int getPrivilegeRate() {
            return privilegeRate;
        }

        public List<DebrisConfigBean> getCfgList() {
            return cfgList;
        }

        /**
         * One chance task (item 1001 to 1004). status is worked out on the device: 0 claim, 1 play, 2 done today.
         */
        public static class DebrisConfigBean implements Serializable {

            public int item_id;
            public int maxCont;
            public int playCount;
            public int addGameTime;
            /**
             * status and currentProgress are the only fields here with setters, so they can be
             * rewritten after parsing. Nothing checks that status is 0, 1 or 2.
             */
            public int status;
            public int currentProgress;

            public int getItem_id() {
                return item_id;
            }

            public int getMaxCont() {
                return maxCont;
            }

            public int getPlayCount() {
                return playCount;
            }

            public int getAddGameTime() {
                return addGameTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }
        }
    }
}
