/*
 * Keeps step-count records in a local greenDAO database behind one shared instance. The
 * constructor takes the session from MyApplication only when it is given an Activity whose
 * application is a MyApplication. In any other case the session stays null, and every method then
 * does nothing or returns null or false. Lookups key rows on a Long date, and the same date test
 * backs both hasStepCount and deleteStepCount.
 */
package com.galtanix.ecohappy.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.bean.db.StepCountBeanDao;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.cSL;
import com.qq.e.comm.cfg.scda.hqC;

import java.util.Date;
import java.util.List;

public class StepCountModel {
    /**
     * Set once by getInstance. The first Context passed in decides whether a database session
     * exists for the rest of the process.
     */
    public static StepCountModel instance;
    public cSL daoSession;

    /**
     * Only an Activity can supply the session. An Application or Service context leaves daoSession
     * null for good, because getInstance never builds a second instance.
     */
    public StepCountModel(Context context) {
        if (context instanceof Activity) {
            if (daoSession == null) {
                Application application = ((Activity) context).getApplication();
                if (application != null && application instanceof MyApplication) {
                    daoSession = ((MyApplication) application).iL();
                }
            }
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the check inside the lock stops two threads from both constructing it.
     */
    public static StepCountModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountModel.class) {
                if (instance == null) {
                    instance = new StepCountModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * 计步的数据库操作
     */
    // 更新数据
    public void updateStepCount(RQX stepCount) {
        if (daoSession != null && stepCount != null) {
            daoSession.iL().update(stepCount);
        }
    }

    /**
     * 插入一条数据
     */
    public void insertStepCount(RQX stepCount) {
        if (daoSession != null && stepCount != null) {
            daoSession.iL().insert(stepCount);
        }
    }

    /**
     * A date of zero or below returns null without querying. Otherwise unique() yields the single
     * row with that exact date value, or null when none matches.
     */
    public RQX getStepCountByDate(Long date) {
        RQX stepCount;
        if (daoSession != null && date > 0) {
            stepCount = daoSession.iL()
                    .queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build()
                    .unique();
        } else {
            stepCount = null;
        }

        return stepCount;
    }

    /**
     * 查询所有步数数据
     */
    public List<RQX> getAllStepCounts() {
        List<RQX> stepCounts;
        if (daoSession != null) {
            stepCounts = daoSession.loadAll(RQX.class);
        } else {
            stepCounts = null;
        }

        return stepCounts;
    }

    /**
     * Builds the current week's range and returns the rows whose date falls inside it, inclusive
     * at both ends and sorted by DayOfWeek.
     */
    public List<RQX> getWeekStepCounts() {
        List<RQX> stepCounts;
        if (daoSession != null) {
            Date today;
            Date curDate = new Date();
            curDate.setTime(System.currentTimeMillis());
            try {
                // Formatting the current time as yyyyMMdd and parsing it back drops the time of
                // day, so the range is computed from today's start.
                String curDateStr = NgN.xs(curDate, "yyyyMMdd");
                today = NgN.xs(curDateStr, "yyyyMMdd");
            } catch (Exception e) {
                // If that round trip fails, the current time with its time of day is used instead.
                today = new Date();
                today.setTime(System.currentTimeMillis());
            }

            Date firstDayOfWeek = hqC.xs(today);
            long firstDayOfWeekMills = firstDayOfWeek.getTime();

            Date lastDayOfWeek = hqC.pR(today);
            long lastDayOfWeekMills = lastDayOfWeek.getTime();

            PBka.pR("STEP_QUERY",
                    "firstDayOfWeek:" +
                            firstDayOfWeekMills + "===lastDayOfWeek:" + lastDayOfWeekMills + "---- firstDayOfWeekStr:" + NgN.xs(firstDayOfWeek, "yyyy.MM.dd:HH:mm:ss"));

            // Both bounds are inclusive (ge and le), so rows stamped exactly at either edge are
            // included.
            stepCounts = daoSession.iL()
                    .queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.ge(firstDayOfWeekMills), StepCountBeanDao.Properties.Date.le(lastDayOfWeekMills))
                    .orderAsc(StepCountBeanDao.Properties.DayOfWeek)
                    .build()
                    .list();
        } else {
            stepCounts = null;
        }

        return stepCounts;
    }

    /**
     * Uses the same exact-date query as getStepCountByDate, but reports only whether a row was
     * found.
     */
    public boolean hasStepCount(Long date) {
        if (daoSession != null) {
            RQX stepCount = daoSession.iL()
                    .queryBuilder()
                    .where(StepCountBeanDao.Properties.Date.eq(date))
                    .build()
                    .unique();
            return stepCount != null;
        } else {
            return false;
        }
    }

    /**
     * 分页查询步数信息
     *
     * @param currentPage 分页查询步数
     * @return 分页的数据
     */
    public List<RQX> getStepCountPage(int currentPage) {
        // Pages are 1-based with 10 rows each, newest date first. For example, currentPage 3 gives
        // offset (3 - 1) * 10 = 20, which returns rows 21 to 30.
        if (daoSession != null) {
            return daoSession.iL()
                    .queryBuilder()
                    .orderDesc(StepCountBeanDao.Properties.Date)
                    .offset((currentPage - 1) * 10)
                    .limit(10)
                    .build()
                    .list();
        }
        return null;
    }

    /**
     * 删除一条数据
     */
    public void deleteStepCount(RQX stepCount) {
        if (daoSession != null) {
            // The row is deleted only when a row exists for the date read from stepCount.pR();
            // otherwise the call does nothing.
            if (hasStepCount(stepCount.pR())) {
                daoSession.delete(stepCount);
            }
        }
    }
}
