/*
 * Loads the scratch-card configuration for the current user, pushes the unused cards and the
 * counts to the CmH view, and runs a countdown to the next refresh hour. iL() sends the query
 * through Rdy.xs. On success it caches the threshold, the full card list and the coin value,
 * replaces refreshHours from the first card's refresh time and calls scheduleRefresh().
 * scheduleRefresh() starts a CountDownTimer that ticks each second into the view and calls iL()
 * again when it ends. Loading and counting down therefore repeat in a cycle until xs() cancels the
 * timer. xs(int) marks a cached card as used without sending a new request.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.request.QueryScrapingCardCfgRequest;
import com.galtanix.ecohappy.bean.response.CardListBean;
import com.galtanix.ecohappy.bean.response.QueryScrapingCardCfgResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.CmH;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.Rdy;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WpE;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.rzt;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ScrapCardListPresenter extends BasePresenter<CmH> implements rzt {
    /**
     * Default refresh hours, taken in array order; iL() replaces them with the values from the
     * first card's refresh time.
     */
    public int[] refreshHours = {10, 12, 14, 16, 18, 20, 22, 24};

    /**
     * Created lazily in scheduleRefresh with the device locale and default zone; it only turns
     * wall-clock times into comparable Dates.
     */
    public SimpleDateFormat localTimeFormat;
    /**
     * Full list from the last response, used cards included; xs(int) edits it in place.
     */
    public List<CardListBean> cardList;
    /**
     * Holds 3 until the first successful response overwrites it; RA() returns it.
     */
    public int scratchNumThreshold = 3;
    /**
     * Created lazily in onTick with a GMT zone so that a millisecond count formats as a plain
     * duration.
     */
    public SimpleDateFormat countdownFormat;
    public Rdy scrapCardApi = new Rdy();
    /**
     * At most one timer is live, because scheduleRefresh cancels the previous one before creating
     * another.
     */
    public CountDownTimer countDownTimer;
    public zIw userInfoManager;

    public ScrapCardListPresenter(Context context) {
        super(context);
        userInfoManager = zIw.XR();
    }


    /**
     * 查询刮刮卡配置信息接口
     */
    @Override
    public void iL() {
        //请求参数
        QueryScrapingCardCfgRequest queryScrapingCardRequest = new QueryScrapingCardCfgRequest();
        queryScrapingCardRequest.setAppname(IXaG.xs());
        queryScrapingCardRequest.setUserUuid(userInfoManager.kE().getUserUuid());
        addSubscription(scrapCardApi.xs(queryScrapingCardRequest)
                .compose(izq.xs())
                .compose(WpE.iL().xs())
                .subscribe(new Consumer<QueryScrapingCardCfgResponse>() {
                    @Override
                    public void accept(QueryScrapingCardCfgResponse queryScrapingCardCfgResponse) throws Exception {
                        if (queryScrapingCardCfgResponse == null) {
                            return;
                        }
                        // The threshold and coin are applied before the view check, so they update
                        // even when no view is attached.
                        scratchNumThreshold = queryScrapingCardCfgResponse.getScratchNumThreshold();

                        int userCoin = queryScrapingCardCfgResponse.getCurrentCoin();
                        userInfoManager.RA(userCoin);

                        cardList = queryScrapingCardCfgResponse.getCardList();

                        CmH scrapCardView = getView();
                        if (scrapCardView == null) {
                            return;
                        }
                        //获取刮刮卡总数量
                        int totalCount = 0;
                        //获取刮刮卡未获取的数量
                        int usedCount = 0;
                        // A null or empty list skips the view list, refresh-hour parsing and
                        // scheduling, and the view then gets 0 and 0 as counts.
                        if (cardList != null && !cardList.isEmpty()) {
                            List<CardListBean> list = new ArrayList<>();
                            // Both counters start at the list size and usedCount drops for each
                            // used card, so it ends as the number of unused cards; for example, 5
                            // cards with 2 used gives updateCardCount(3, 5).
                            usedCount = totalCount = cardList.size();
                            for (CardListBean cardListBean : cardList) {
                                if (cardListBean.isAlreadyUsed()) {
                                    usedCount--;
                                } else {
                                    list.add(cardListBean);
                                }
                            }
                            scrapCardView.onCardListLoaded(list);
                            // Only the first card's refresh time is read. "10,14,22" becomes {10,
                            // 14, 22}, and each part must be a plain integer for parseInt.
                            String str = cardList.get(0).getRefreshTime();
                            String[] split = str.split(",");
                            refreshHours = new int[split.length];
                            for (int i = 0; i < split.length; i++) {
                                refreshHours[i] = Integer.parseInt(split[i]);
                            }
                            scheduleRefresh();
                        }
                        scrapCardView.updateCardCount(usedCount, totalCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            ApiException apiException = (ApiException) throwable;
                            // Same code split as the reward handlers, reported under the apiName
                            // "queryScrapingCardCfgByVCode7".
                            if ("1001".equals(apiException.getCode())) {
                                VpDZ.pR("apiAnalysisError", "apiName", "queryScrapingCardCfgByVCode7", "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryScrapingCardCfgByVCode7", "reason", "本地网络不可用");
                            } else {
                                String msg = apiException.getDisplayMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "unknown";
                                }
                                VpDZ.pR("apiException", "code", apiException.getCode(), "apiName", "queryScrapingCardCfgByVCode7", "reason", msg);
                            }
                        }
                    }
                })
        );
    }

    /**
     * Picks the first entry of refreshHours that is above the current hour and counts down to that
     * hour on the hour. If no entry is above it, no timer is started.
     */
    public void scheduleRefresh() {
        if (refreshHours == null) return;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Stays 0 when no refresh hour lies ahead or parsing fails, and the check after the loop
        // turns that into an early return.
        long startMills = 0;

        if (localTimeFormat == null) {
            localTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        }

        try {
            int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY); // Hour between 0..23
            for (int i = 0; i < refreshHours.length; i++) {
                int refreshHour = refreshHours[i];
                if (curHour < refreshHour) {
                    String currTime = localTimeFormat.format(new Date());
                    // Both times are parsed by the same HH:mm:ss format, so their difference is
                    // the wall-clock gap within one day; for example, at 13:45:30 with target hour
                    // 14 it is 870000 ms.
                    Date cur = localTimeFormat.parse(currTime);
                    // With SimpleDateFormat's default lenient parsing, "24:00:00" rolls over to
                    // the next day's midnight, so at 23:10:00 the gap is 3000000 ms.
                    Date trig = localTimeFormat.parse(refreshHour + ":00:00");

                    startMills = trig.getTime() - cur.getTime();
                    break;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startMills <= 0l) {
            return;
        }

        // One extra second is added to the run time. Ticks come every 1000 ms and pass the
        // remaining milliseconds to onTick.
        countDownTimer = new CountDownTimer(startMills + 1000L, 1000L) {
            @Override
            public void onTick(long arg0) {
                CmH scrapCardView = getView();
                if (scrapCardView == null) {
                    return;
                }

                if (countdownFormat == null) {
                    countdownFormat = new SimpleDateFormat("HH:mm:ss");
                    countdownFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                }
                long target = arg0;
                // Because of the GMT zone, 870000 ms remaining formats as "00:14:30".
                scrapCardView.updateCountdownText(countdownFormat.format(target));
            }

            @Override
            public void onFinish() {
                // Waits 1000 ms through ThreadPool.runUITask before calling iL(), whose success
                // path schedules the timer again.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        iL();
                    }
                }, 1000l);
            }
        };
        countDownTimer.start();
    }


    @Override
    public void xs(int id) {
        if (cardList == null) {
            return;
        }
        for (CardListBean cardListBean : cardList) {
            if (cardListBean.getId() == id) {
                cardListBean.setAlreadyUsed(true);
                break;
            }
        }
    }

    @Override
    public int RA() {
        return scratchNumThreshold;
    }

    @Override
    public int pR() {
        // Reads the value from userInfoManager.iL(); this presenter keeps no copy of it.
        return userInfoManager.iL();
    }

    @Override
    public void xs() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
