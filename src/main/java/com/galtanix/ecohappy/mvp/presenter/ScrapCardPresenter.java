/*
 * Sends a scratch-card play request for the logged-in user and, on a non-null reply, records the
 * coins won, overwrites the cached coin balance and hands the reward figures to the view. On
 * failure it only sends an analytics event, whose name and reason depend on the error code and the
 * network flag. Both outcomes go through the shared scheduler and error transformers, and the
 * subscription is registered with the base presenter through addSubscription. getCoinBalance reads
 * the same cached balance that a successful play replaces.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.request.ScrapingCardGameRequest;
import com.galtanix.ecohappy.bean.response.CoinLayoutParams;
import com.galtanix.ecohappy.bean.response.ScrapingCardGameResponse;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.qq.e.comm.cfg.scda.AppContextHolder;
import com.qq.e.comm.cfg.scda.CoinRecordManager;
import com.qq.e.comm.cfg.scda.ErrorTransformerFactory;
import com.qq.e.comm.cfg.scda.EventTracker;
import com.qq.e.comm.cfg.scda.IScrapCardPresenter;
import com.qq.e.comm.cfg.scda.ScrapCardApi;
import com.qq.e.comm.cfg.scda.ScrapCardView;
import com.qq.e.comm.cfg.scda.SchedulerTransformer;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import io.reactivex.functions.Consumer;

public class ScrapCardPresenter extends BasePresenter<ScrapCardView> implements IScrapCardPresenter {

    /**
     * Created once in the constructor and reused for every play request.
     */
    public ScrapCardApi apiService;
    /**
     * Shared account singleton that holds the cached user and the coin balance read by
     * getCoinBalance.
     */
    public UserInfoManager accountManager;


    public ScrapCardPresenter(Context context) {
        super(context);
        apiService = new ScrapCardApi();
        accountManager = UserInfoManager.getInstance();
    }

    @Override
    public void scrapCard(int coin) {
        ScrapingCardGameRequest request = new ScrapingCardGameRequest();
        request.setId(coin);
        request.setAppname(AppContextHolder.getAppName());
        // getUserInfo() is dereferenced directly, so a user must already be loaded before
        // scrapCard is called.
        request.setUserUuid(accountManager.getUserInfo().getUserUuid());

        // The error consumer below casts every throwable to ApiException, so this chain relies on
        // the error transformer delivering only that type.
        addSubscription(apiService.scrapingCardGame(request)
                .compose(SchedulerTransformer.create())
                .compose(ErrorTransformerFactory.getInstance().create())
                .subscribe(new Consumer<ScrapingCardGameResponse>() {
                    @Override
                    public void accept(ScrapingCardGameResponse result) throws Exception {
                        if (result != null) {
                            // The coin record is written with the card source name and the amount
                            // won before the balance changes, and before the view check, so a
                            // detached screen still gets its reward stored.
                            CoinRecordManager.getInstance(mContext).recordCoin(CoinRecordFromWhere.FROM_CARD.name, result.getObtainCoin());
                            // The balance is replaced by the server's current total, not increased
                            // by the amount won, so the local value follows the server.
                            accountManager.setCoinNumber(result.getCurrentCoin());
                            // The view may have detached while the request was in flight, so it is
                            // only updated if still attached.
                            ScrapCardView view = getView();
                            if (view != null) {
                                CoinLayoutParams coinLayoutParams = result.getCoinLayoutParam();
                                // Passes six values: the coins won, the incentive-video flag, the
                                // multiple, the reply's own display-video flag, then the active
                                // coin and its page from the layout params.
                                view.xs(result.getObtainCoin(), coinLayoutParams.isDisplayIncentiveVideo(), coinLayoutParams.getMultiple(),
                                        result.isDisplayVideo(), coinLayoutParams.getActiveCoin(), coinLayoutParams.getActiveCoinPage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            ApiException apiException = (ApiException) throwable;
                            // Three cases: "1001" is logged as apiAnalysisError with reason
                            // json_error. "1002" gets a fixed reason text only while
                            // NETWORK_IS_AVAILABLE is false. Any other code, including "1002" with
                            // the network up, uses the display message, or "unknown" when that
                            // message is empty.
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.trackEvent("apiAnalysisError", "apiName", "scrapingCardGameByVCode7",
                                        "reason", "json_error");
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.NETWORK_IS_AVAILABLE) {
                                EventTracker.trackEvent("apiException", "code", apiException.getCode(), "apiName", "scrapingCardGameByVCode7",
                                        "reason", "本地网络不可用");
                            } else {
                                EventTracker.trackEvent("apiException", "code", apiException.getCode(), "apiName", "scrapingCardGameByVCode7",
                                        "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage());
                            }
                        }
                    }
                }));
    }

    @Override
    public int getCoinBalance() {
        // Reads the cached value and does not query the server.
        return accountManager.getCoinNumber();
    }
}
