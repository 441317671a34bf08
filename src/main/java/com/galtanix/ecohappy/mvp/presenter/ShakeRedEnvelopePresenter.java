/*
 * Decides what the shake red-envelope screen shows, based on the time slot returned by
 * TimeSlotHelper and on per-slot shake counters kept in PreferenceUtil. It also reports each shake
 * to the server as a user behavior. showRedEnvelope reports first, then either shows a label for
 * the current slot or handles the "end" sentinel from getCurrentRedEnvelopeSlot.
 * checkRedEnvelopeState picks one of three view calls from the ad flag, the slot and the stored
 * availability flag. The reply to the behavior report is not used.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.ApiService;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.IShakeRedEnvelopePresenter;
import com.qq.e.comm.cfg.scda.Logger;
import com.qq.e.comm.cfg.scda.PreferenceUtil;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.ShakeRedEnvelopeView;
import com.qq.e.comm.cfg.scda.TimeSlotHelper;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ShakeRedEnvelopePresenter extends BasePresenter<ShakeRedEnvelopeView> implements IShakeRedEnvelopePresenter {

    public UserInfoManager accountManager;

    public ShakeRedEnvelopePresenter(Context context) {
        super(context);
        this.accountManager = UserInfoManager.getInstance();
    }

    @Override
    public int getGoldCoinNumber() {
        return accountManager.getCoinNumber();
    }


    @Override
    public void reportShakeBehavior() {
        ReportUserBehaviorRequest request = new ReportUserBehaviorRequest();
        // The behavior tag sent for a shake; TurntablePresenter sends a different tag through the
        // same endpoint.
        request.setUb("shake_red");
        Logger.d("OKHttp", "ub: " + request.getUb());
        addSubscription(ApiService.getInstance()
                .reportUserBehavior(request)
                .compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }));
    }

    @Override
    public void checkRedEnvelopeState(boolean adAdded) {
        ShakeRedEnvelopeView view = getView();
        if (view == null) {
            return;
        }

        // While an ad is being added, the view runs the tab's ad task first, and slot and
        // availability are not checked.
        if (adAdded) {
            view.vx(true);
            return;
        }

        // Both the availability flag and the slot are read on every call, so they reflect the
        // moment of the check.
        boolean shakeAvailable = PreferenceUtil.isShakeAvailable();
        long now = System.currentTimeMillis();
        int state = TimeSlotHelper.getInstance().getCurrentSlot(now);
        // Slots 0 to 2 keep the envelope; the stored flag says whether the first envelope is due.
        // Any other slot value ends the activity for now.
        if (state >= 0 && state <= 2) {
            view.RA(shakeAvailable);
        } else {
            view.sI();
        }
    }

    /**
     * Returns a label taken from the counter of the current slot. For example, in slot 0 with a
     * morning count of 3, it returns getSlotLabel(3). Once a counter reaches 15, or when the slot
     * is anything but 0 to 2, control reaches the "end" return. Each slot uses only its own
     * counter.
     */
    public final String getCurrentRedEnvelopeSlot() {
        long now = System.currentTimeMillis();

        int state = TimeSlotHelper.getInstance().getCurrentSlot(now);
        // 每个时段最多15次
        switch (state) {
            case 0: {
                int morningCount = PreferenceUtil.getShakeCountMorning();
                if (morningCount < 15) {
                    return TimeSlotHelper.getInstance().getSlotLabel(morningCount);
                }
                break;
            }
            case 1: {
                int afternoonCount = PreferenceUtil.getShakeCountAfternoon();
                if (afternoonCount < 15) {
                    return TimeSlotHelper.getInstance().getSlotLabel(afternoonCount);
                }
                break;
            }
            case 2: {
                int eveningCount = PreferenceUtil.getShakeCountEvening();
                if (eveningCount < 15) {
                    return TimeSlotHelper.getInstance().getSlotLabel(eveningCount);
                }
                break;
            }
        }


        // Sentinel that showRedEnvelope compares against by exact string.
        return "end";
    }

    @Override
    public void showRedEnvelope(boolean hasShake, boolean checkState) {
        // The report is sent before the view check, so it goes out even when no view is attached.
        reportShakeBehavior();

        ShakeRedEnvelopeView view = getView();
        if (view == null) {
            return;
        }

        String slot = getCurrentRedEnvelopeSlot();
        // When the slot has run out, Hr is called with no label. Otherwise xs receives the label
        // and both flags unchanged.
        if (slot.equals("end")) {
            view.Hr();
            return;
        }

        view.xs(slot, hasShake, checkState);
    }
}
