/*
 * Declares the app's Retrofit HTTP endpoints for device, user and WeChat login, config queries,
 * sign-in, red-packet and coin rewards, scratch cards, fragments, withdrawals, phone binding,
 * behavior reports and the video count. Callers get an RxJava Observable from each method, and the
 * request runs when it is subscribed. The request object is sent as the body through the
 * configured converter, except for getSign, which passes pkg as a query parameter. The reply is
 * decoded into BaseResponse wrapping the payload type, which is the shape the response converter
 * inspects for status codes.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.ActiveUserRequest;
import com.galtanix.ecohappy.bean.request.AppTaskRequest;
import com.galtanix.ecohappy.bean.request.BoundPhoneRequest;
import com.galtanix.ecohappy.bean.request.DoubleCoinRequest;
import com.galtanix.ecohappy.bean.request.ExCsRequest;
import com.galtanix.ecohappy.bean.request.FindFragmentRequest;
import com.galtanix.ecohappy.bean.request.GetMoneyRequest;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.request.GoldPayRequest;
import com.galtanix.ecohappy.bean.request.LoginDeviceRequest;
import com.galtanix.ecohappy.bean.request.LoginUserRequest;
import com.galtanix.ecohappy.bean.request.LogoutRequest;
import com.galtanix.ecohappy.bean.request.LuckRequest;
import com.galtanix.ecohappy.bean.request.MinePacketDetailRequest;
import com.galtanix.ecohappy.bean.request.NewUserRedBagRequest;
import com.galtanix.ecohappy.bean.request.QuaRequest;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.bean.request.QueryConfigRequestV2;
import com.galtanix.ecohappy.bean.request.QueryScrapingCardCfgRequest;
import com.galtanix.ecohappy.bean.request.RandomRedEnvelopeValueRequest;
import com.galtanix.ecohappy.bean.request.RandomWithdrawalRequest;
import com.galtanix.ecohappy.bean.request.RedBagCoinRequest;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.galtanix.ecohappy.bean.request.RequestCheckUserLevel;
import com.galtanix.ecohappy.bean.request.ScrapingCardGameRequest;
import com.galtanix.ecohappy.bean.request.SendMessageRequest;
import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.request.SignInRequest;
import com.galtanix.ecohappy.bean.request.UpdateRequest;
import com.galtanix.ecohappy.bean.request.WatchVideoRequest;
import com.galtanix.ecohappy.bean.request.WithDrawRequest;
import com.galtanix.ecohappy.bean.request.WithDrawSignRequest;
import com.galtanix.ecohappy.bean.request.WxLoginRequest;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.AppTaskResponse;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.CoinRecordResponse;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.bean.response.DoubleCoinResponse;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.galtanix.ecohappy.bean.response.FindFragmentResponse;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.galtanix.ecohappy.bean.response.GetMoneyRecordBean;
import com.galtanix.ecohappy.bean.response.JurlUserLevelBean;
import com.galtanix.ecohappy.bean.response.LuckResponse;
import com.galtanix.ecohappy.bean.response.MinePacketDetailResponse;
import com.galtanix.ecohappy.bean.response.MinePacketToCoinResponse;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.QueryScrapingCardCfgResponse;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.ScrapingCardGameResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.List;

/**
 * activateUser is the only method that wraps BaseResponse in retrofit2 Response, so its caller
 * also gets the HTTP status and headers, while every other method yields only the decoded body.
 * Most methods add a url_name header whose value is user or step; payGold, checkUserLevel,
 * randomWithdrawal, getSign, reportUserBehavior, withdrawSign and withdraw declare none. Methods
 * whose bodies are typed Integer or String receive the server's value directly in the BaseResponse
 * payload.
 */
public interface EcoApi {
    //设备登录
    @Headers("url_name:user")
    @POST("/user-service/user/loginDevice")
    Observable<BaseResponse<UserInfo>> loginDevice(
            @Body LoginDeviceRequest req);
    //登录
    @Headers("url_name:user")
    @POST("/user-service/user/loginUser")
    Observable<BaseResponse<UserInfo>> loginUser(
            @Body LoginUserRequest req);

    //登出
    @Headers("url_name:user")
    @POST("/user-service/user/logout")
    Observable<BaseResponse<String> > logout (@Body LogoutRequest req);


    //微信登录
    @Headers("url_name:user")
    @POST("/user-service/wx/loginWx")
    Observable<BaseResponse<UserInfo>> loginWx(@Body WxLoginRequest req);

    //活跃用户
    @Headers("url_name:step")
    @POST("/collector/collector/activation/user/1/1")
    Observable<Response<BaseResponse<Object>>> activateUser(
            @Body ActiveUserRequest req);

    //更新用户信息
    @Headers("url_name:user")
    @PUT("/user-service/user/update")
    Observable<BaseResponse<UserInfo>> update(
            @Body UpdateRequest req);



    //兑奖请求
    @POST("deal-service/walk/withdraw/pay/v2")
    Observable<BaseResponse<Integer>> payGold(@Body GoldPayRequest req);


    //提现请求
    @Headers("url_name:user")
    @POST("/deal-service/withdraw/pay/v3")
    Observable<BaseResponse<Integer>> payWithdraw(@Body GetMoneyRequest getMoneyRequest);

    //提现记录
    @Headers("url_name:user")
    @POST("/deal-service/withdraw/get")
    Observable<BaseResponse<List<GetMoneyRecordBean>>> getWithdrawRecords(@Body GetNewRewardRequest getMoneyRequest);

    //金币记录
    @Headers("url_name:user")
    @POST("/deal-service/goldcoinRecord/get/v2")
    Observable<BaseResponse<CoinRecordResponse>> getGoldCoinRecords(@Body GetNewRewardRequest getMoneyRequest);

    //提现列表v2
    @Headers("url_name:user")
    @POST("/deal-service/withdraw/list/v2")
    Observable<BaseResponse<GetMoneyListBean>> getWithdrawList(@Body GetNewRewardRequest getMoneyRequest);



    //查询配置
    @Headers("url_name:step")
    @POST("/web-service/config/queryByVCode7")
    Observable<BaseResponse<ConfigResponse>> query(
            @Body com.galtanix.ecohappy.bean.request.QueryConfigRequest req);

    /**
     * This path, like those of payGold, doubleBagCoin, getAccount, getExCs, getRedBagCoin,
     * getBbsNewUserRed and getNewUserReward, has no leading slash. Retrofit resolves such a path
     * relative to the base URL's path, while a path starting with a slash replaces that path. The
     * two kinds therefore reach the same host route only when the base URL has no path segment.
     */
    @POST("user-service/risk/jurl/V2")
    Observable<BaseResponse<JurlUserLevelBean>> checkUserLevel(@Body RequestCheckUserLevel req);

    //查询配置v2
    @Headers("url_name:step")
    @POST("/web-service/config/query/v2ByVCode7")
    Observable<BaseResponse<ConfigResponse>> queryConfigV2(@Body QueryConfigRequestV2 request);

    //签到历史
    @Headers("url_name:step")
    @POST("/web-service/bbs/qsn")
    Observable<BaseResponse<SignInDetailedResponse>> getSignInDetailed(@Body SignInDetailedRequest request);

    //double 红包
    @Headers("url_name:step")
    @POST("web-service/bbs/dbcv2")
    Observable<BaseResponse<RedBagCoinResponse>> doubleBagCoin(@Body RedBagCoinRequest request);

    //查询绑定帐号
    @Headers("url_name:step")
    @POST("web-service/bbs/quav2")
    Observable<BaseResponse<AccountResponse>> getAccount(@Body QuaRequest request);
    //绑定兑换
    @Headers("url_name:step")
    @POST("web-service/bbs/gcs")
    Observable<BaseResponse<ExCsResponse>> getExCs(@Body ExCsRequest request);
    //再领红包
    @Headers("url_name:step")
    @POST("web-service/bbs/mrd")
    Observable<BaseResponse<RedBagCoinResponse>> getRedBagCoin(@Body RedBagCoinRequest request);

    //新用户红包
    @Headers("url_name:step")
    @POST("web-service/bbs/nurv2")
    Observable<BaseResponse<BbsNewUserRed>> getBbsNewUserRed(@Body RedBagCoinRequest request);

    //签到
    @Headers("url_name:step")
    @POST("/web-service/bbs/sign")
    Observable<BaseResponse<SignInResponse>> signIn(@Body SignInRequest request);

    //浮层配置
    @Headers("url_name:step")
    @POST("/web-service/floatLayer/queryFloatLayerCfgByVCode7")
    Observable<BaseResponse<MinePacketDetailResponse>> getFloatLayerConfig(@Body MinePacketDetailRequest request);

    //浮层兑换金币
    @Headers("url_name:step")
    @POST("/web-service/floatLayer/floatLayerToCoinByVCode7")
    Observable<BaseResponse<MinePacketToCoinResponse>> floatLayerToCoin(
            @Body MinePacketDetailRequest request);


    //随机红包
    @Headers("url_name:step")
    @POST("/web-service/bbs/rre")
    Observable<BaseResponse<RandomRedEnvelopeValueResponse>> randomRedEnvelopeValue(@Body RandomRedEnvelopeValueRequest request);

    /* 随机提现*/
    @POST("/deal-service/uniform/wbr")
    Observable<BaseResponse<Integer>> randomWithdrawal(@Body RandomWithdrawalRequest request);

    //新人红包
    @Headers("url_name:step")
    @POST("web-service/walk/newUserReward/V2")
    Observable<BaseResponse<NewUserRedBagResponse>> getNewUserReward(@Body  NewUserRedBagRequest rep);
    //task
    @Headers("url_name:step")
    @POST("/web-service/task/appTaskByVCode7")
    Observable<BaseResponse<AppTaskResponse>> getAppTask(@Body AppTaskRequest request);
    //scratching card
    @Headers("url_name:step")
    @POST("/web-service/task/scrapingCardGameByVCode7")
    Observable<BaseResponse<ScrapingCardGameResponse>> scrapingCardGame(@Body ScrapingCardGameRequest request);
    //双倍金币
    @Headers("url_name:step")
    @POST("/web-service/task/doubleCoinByVCode7")
    Observable<BaseResponse<DoubleCoinResponse>> doubleCoin(@Body DoubleCoinRequest request);

    //绑定手机号码
    @Headers("url_name:user")
    @POST("/user-service/phone/boundPhone")
    Observable<BaseResponse<String>> bindPhone(
            @Body BoundPhoneRequest req);

    //发送验证码
    @Headers("url_name:user")
    @POST("/user-service/phone/sendCode")
    Observable<BaseResponse<String>> sendSmsCode(@Body SendMessageRequest request);

    //抽奖
    @Headers("url_name:step")
    @POST("/web-service/luck/luckFragment")
    Observable<BaseResponse<LuckResponse>> luckFragment(@Body LuckRequest request);

    //刮刮卡信息
    @Headers("url_name:step")
    @POST("/web-service/task/queryScrapingCardCfgByVCode7")
    Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(@Body QueryScrapingCardCfgRequest request);

    //找碎片
    @Headers("url_name:step")
    @POST("/web-service/prize/findFragment")
    Observable<BaseResponse<FindFragmentResponse>> findFragment(@Body FindFragmentRequest request);

    //签名
    @GET("/deal-service/uniform/get-sign")
    Observable<BaseResponse<String>> getSign(@Query("pkg") String pkg);

    // 用户点击、行为认证上报
    @POST("/web-service/userBehavior/report")
    Observable<BaseResponse<String>> reportUserBehavior(
            @Body ReportUserBehaviorRequest req);

    /**
     * 打卡提现
     */
    @POST("/deal-service/uniform/wbs")
    Observable<BaseResponse<Integer>> withdrawSign(@Body WithDrawSignRequest request);

    /**
     * 提现
     */
    @POST("/deal-service/uniform/uw")
    Observable<BaseResponse<Integer>> withdraw(@Body WithDrawRequest request);

    /**
     * The user's watched-video count kept by the server (VideoCountModel); the local ad counter
     * is synced with it.
     */
    @Headers("url_name:step")
    @POST("/web-service/task/videoCount")
    Observable<BaseResponse<Integer>> requestVideoCount(@Body WatchVideoRequest request);

}
