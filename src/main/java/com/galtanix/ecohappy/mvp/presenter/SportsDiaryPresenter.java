/*
 * Keeps a day-by-day step-count table in StepCountModel filled in and passes pages of it to the
 * view, running each step as a message on one Handler. startInitRecords queues CODE_INIT_RECORDS.
 * Its handler fills in missing days with zero-step rows, then queues CODE_INIT_FINISHED, whose
 * handler deletes rows dated after today and calls updateView. requestRecords queues
 * CODE_REQUEST_RECORDS with a day count, and the handler passes that page to the view. Dates are
 * stored as the 00:00 timestamps produced by truncateToDay, so rows match by exact value.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;

import com.galtanix.ecohappy.mvp.model.StepCountModel;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.DateHelper;
import com.qq.e.comm.cfg.scda.DateTimeUtil;
import com.qq.e.comm.cfg.scda.ISportsDiaryPresenter;
import com.qq.e.comm.cfg.scda.PreferenceUtil;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.StT;
import com.qq.e.comm.cfg.scda.StepCountEntity;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class SportsDiaryPresenter extends BasePresenter<StT> implements ISportsDiaryPresenter {

    /**
     * The three codes in message.what that MessageCallback handles.
     */
    private static final int CODE_INIT_RECORDS = 1000;
    private static final int CODE_INIT_FINISHED = 1001;
    private static final int CODE_REQUEST_RECORDS = 1002;
    public Handler handler;

    public SportsDiaryPresenter(Context context) {
        super(context);
        // A Handler built without a Looper binds to the constructing thread's Looper, so all
        // database work here runs on that thread, and that thread must have a Looper.
        handler = new Handler(new MessageCallback());
    }

    @Override
    public void startInitRecords() {
        handler.sendEmptyMessage(CODE_INIT_RECORDS);
    }

    @Override
    public void cancelPendingMessages() {
        if (handler != null) {
            // Only queued init messages are removed; a queued CODE_INIT_FINISHED or records
            // request still runs.
            handler.removeMessages(CODE_INIT_RECORDS);
        }
    }

    @Override
    public void requestRecords(int dayCount) {
        Message message = Message.obtain();
        message.what = CODE_REQUEST_RECORDS;
        // arg1 carries the day count to the handler, which passes it to getStepCountPage.
        message.arg1 = dayCount;
        handler.sendMessage(message);
    }

    /**
     * 检查并逐日补充当日及之前缺少的数据
     *
     * @throws ParseException
     */
    public final void initRecords() throws ParseException {
        // The new-user path writes seven rows without checking for existing ones; the other path
        // only fills gaps.
        if (PreferenceUtil.getBoolean("is_new_user")) {
            initNewUserRecords();
        } else {
            Date now = new Date();

            //检查今天有没有记录，若没有插入-0-记录
            if (!StepCountModel.getInstance(getContext()).hasStepCount(truncateToDay(now).getTime())) {
                int dayOfWeek = DateTimeUtil.getDayOfWeekIndex(now);
                StepCountEntity stepCount = new StepCountEntity();
                stepCount.setDate(truncateToDay(now).getTime());
                stepCount.setSteps(0);
                stepCount.setDayOfWeek(dayOfWeek);
                StepCountModel.getInstance(getContext()).insertStepCount(stepCount);
            }
            Long lastSuccessTime = PreferenceUtil.getLastSyncTime();
            Date lastSuccessDate = new Date();
            lastSuccessDate.setTime(lastSuccessTime);
            // For example, a last sync three days ago gives days = 3, and the loop checks
            // yesterday, two days ago and three days ago.
            int days = DateTimeUtil.daysBetween(lastSuccessDate, now);
            if (days >= 1) {
                //间隔天数>=1时，把缺少的天数对应的步数置为-0-
                for (int i = 1; i <= days; i++) {
                    StepCountEntity stepCount = new StepCountEntity();
                    DateTime date = DateHelper.offset(now, DateField.DAY_OF_MONTH, -i);
                    // Days that already have a row are skipped, so real step counts are never
                    // overwritten with zero.
                    if (StepCountModel.getInstance(getContext()).hasStepCount(truncateToDay(date).getTime())) {
                        continue;
                    }
                    int dayOfWeek = DateTimeUtil.getDayOfWeekIndex(date);
                    stepCount.setDate(truncateToDay(date).getTime());
                    stepCount.setSteps(0);       //set -0-
                    stepCount.setDayOfWeek(dayOfWeek);
                    StepCountModel.getInstance(getContext()).insertStepCount(stepCount);
                }
            }
        }
        // Sent after both branches, so cleanup and updateView follow any initRecords run that did
        // not throw.
        handler.sendEmptyMessage(CODE_INIT_FINISHED);
    }

    /**
     * 初始化新用户数据
     *
     * @throws ParseException
     */
    public final void initNewUserRecords() throws ParseException {
        // Inserts today plus the six days before it, seven zero rows in all.
        long initDate = System.currentTimeMillis();
        Date now = new Date(initDate);
        StepCountEntity stepCount = new StepCountEntity();
        int dayOfWeek = DateHelper.getDayOfWeek(now).getValue();
        stepCount.setDate(truncateToDay(now).getTime());
        stepCount.setSteps(0);       //set -0-
        stepCount.setDayOfWeek(dayOfWeek);
        // The stored init date is today's 00:00 timestamp, the same value as today's row.
        PreferenceUtil.setInitDate(truncateToDay(now).getTime());

        StepCountModel.getInstance(getContext()).insertStepCount(stepCount);
        //初始化前6天的数据
        for (int i = 1; i <= 6; i++) {
            StepCountEntity stepCount1 = new StepCountEntity();
            DateTime date = DateHelper.offset(now, DateField.DAY_OF_MONTH, -i);
            int dayOfWeek1 = DateHelper.getDayOfWeek(date).getValue();
            stepCount1.setDate(truncateToDay(date).getTime());
            stepCount1.setSteps(0);       //set -0-
            stepCount1.setDayOfWeek(dayOfWeek1);
            StepCountModel.getInstance(getContext()).insertStepCount(stepCount1);
        }
    }

    /**
     * 查询全部数据并清理未来数据
     */
    public final void cleanupFutureRecords() {
        Date now = new Date();
        try {
            now = truncateToDay(now);
            List<RQX> lists = StepCountModel.getInstance(getContext()).getAllStepCounts();

            for (RQX entity : lists) {
                // Rows whose pR() value is later than today's 00:00 are deleted; a value equal to
                // it is kept.
                if (entity.pR() > now.getTime()) {
                    StepCountModel.getInstance(getContext()).deleteStepCount(entity);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the date as "yyyyMMdd" and parses it back, which drops the time of day: any moment
     * of a day maps to that day's 00:00.
     */
    public final Date truncateToDay(Date date) throws ParseException {
        String dateStr = DateTimeUtil.format(date, "yyyyMMdd");
        return DateTimeUtil.parse(dateStr, "yyyyMMdd");
    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case CODE_INIT_RECORDS:
                    try {
                        // A ParseException stops initRecords before CODE_INIT_FINISHED is queued,
                        // so neither cleanup nor updateView runs for that attempt.
                        initRecords();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case CODE_INIT_FINISHED:
                    cleanupFutureRecords();
                    StT view = getView();
                    if (view != null) {
                        view.updateView();
                    }
                    break;
                case CODE_REQUEST_RECORDS:
                    int dayCount = message.arg1;
                    List<RQX> records = StepCountModel.getInstance(getContext()).getStepCountPage(dayCount);
                    // A non-empty page goes to xs. An empty page calls kE instead. With no view,
                    // neither is called.
                    if (getView() != null && records.size() > 0) {
                        getView().xs(records);
                    } else if (getView() != null) {
                        getView().kE();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler also call its own handleMessage, which the Handler
            // built here does not override.
            return false;
        }
    }
}
