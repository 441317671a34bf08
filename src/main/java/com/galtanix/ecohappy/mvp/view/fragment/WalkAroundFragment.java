/*
 * Shows today's walking figures and weekly charts, and stores a per-day weight. initListener
 * creates the Handler before binding TodayStepService, because onServiceConnected uses that
 * Handler to start polling. Message 0 reads the step count from the binder every
 * refreshIntervalMs; when the count has changed, it refreshes distance, time and calories and
 * writes the count into today's RQX record from StepCountModel. A confirmed weight goes into the
 * same record. onPageShow reloads the charts and the saved weight, and WalkAroundPresenter
 * delivers chart data back through xs(oPc). onDestroyView stops the polling and unbinds the
 * service.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.model.StepCountModel;
import com.galtanix.ecohappy.mvp.presenter.WalkAroundPresenter;
import com.galtanix.ecohappy.stepcounter.TodayStepService;
import com.galtanix.ecohappy.widget.BarInfoChartsView;
import com.galtanix.ecohappy.widget.DashboardPointView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BIO;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eUq;
import com.qq.e.comm.cfg.scda.jqF;
import com.qq.e.comm.cfg.scda.oPc;
import com.qq.e.comm.cfg.scda.pwwH;
import com.qq.e.comm.cfg.scda.uUH;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WalkAroundFragment extends BaseMvpFragment implements jqF {

    public WalkAroundPresenter presenter;

    @BindView(R.id.step_charts)
    public BarInfoChartsView mStepCharts;

    @BindView(R.id.weight_charts)
    public BarInfoChartsView mWeightCharts;

    @BindView(R.id.tv_km_count)
    public TextView tvKmCount;
    @BindView(R.id.tv_calorie_count)
    public TextView tvCalorieCount;
    @BindView(R.id.tv_time_count)
    public TextView tvTimeCount;

    @BindView(R.id.dashBoardView)
    public DashboardPointView dashBoardView;

    @BindView(R.id.et_weight)
    public EditText mEtWeight;
    @BindView(R.id.calories_charts)
    public BarInfoChartsView mCaloriesCharts;

    @BindView(R.id.iv_go)
    public ImageView ivGo;
    /**
     * Null until the service connects; while it is null the polling loop skips reading but keeps
     * rescheduling itself.
     */
    public pwwH stepBinder;
    public Handler handler;
    private ServiceConnection stepConnection;
    /**
     * Last count shown; because it starts at 0, a first reading of 0 causes no redraw.
     */
    public int lastStepCount = 0;
    /**
     * Delay between polls, in milliseconds.
     */
    public long refreshIntervalMs = 5000;
    /**
     * Set to true when the user confirms a weight, and otherwise taken from BIO events.
     */
    public boolean weightEdited;
    /**
     * Weight as typed by the user, rounded to one decimal place when positive; it is reset to 0
     * before each reload from storage.
     */
    public float weight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_around_layout;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarDarkFont(true).init();
    }


    @Override
    public void initListener(View view) {
        // Must exist before bindStepService runs, since the connection callback posts message 0 to
        // it.
        handler = new Handler(new StepMessageCallback());
        bindStepService();
    }

    public class StepMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            // Only message 0 is handled, and each run schedules the next one, so polling continues
            // until onDestroyView removes pending messages.
            if (message.what == 0) {
                if (stepBinder != null) {
                    try {
                        int currentSteps = stepBinder.RA();
                        // Redraws and writes to storage only when the count has changed since the
                        // previous poll.
                        if (lastStepCount != currentSteps) {
                            lastStepCount = currentSteps;
                            updateStepViews(lastStepCount);
                            updateTodaySteps(lastStepCount);
                        }
                    } catch (RemoteException | ParseException e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessageDelayed(0, refreshIntervalMs);
            }
            return false;
        }
    }


    /**
     * 更新总步数视图
     */
    public void updateStepViews(int steps) {
        // Zero or negative counts leave every figure as it was.
        if (steps > 0) {
            dashBoardView.setPoint(steps, true);
        } else {
            return;
        }
        // Uses 0.65 m per step, 120 steps per minute and 0.02 kcal per step; 2000 steps gives 1.30
        // km, 1000 seconds passed to uUH.xs, and 40.00 kcal.
        final double distanceKm = steps * 0.65 / 1000;
        tvKmCount.setText(String.format("%.2f", distanceKm));
        final double time = steps / 120.0;
        if (time != 0) {
            long seconds = (long) (time * 60);
            String duration = uUH.xs(seconds);
            tvTimeCount.setText(duration);
        }
        final double totalCal = steps * 0.02;
        tvCalorieCount.setText(String.format("%.2f", totalCal));
        // Reloads the weekly charts only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            presenter.loadWeekData();
        }
    }


    /**
     * Looks up today's RQX record by the day key from normalizeDate and writes the count into it;
     * if there is no record for today, nothing is stored.
     */
    public final void updateTodaySteps(int lastStepCount) throws ParseException {
        Date currentDate = new Date();
        long currentTime = System.currentTimeMillis();
        currentDate.setTime(currentTime);
        final Date normalizedDate = normalizeDate(currentDate);
        final long currentDateTime = normalizedDate.getTime();
        RQX stepCountByDate = StepCountModel.getInstance(getActivity())
                .getStepCountByDate(currentDateTime);
        if (null != stepCountByDate) {
            stepCountByDate.xs(lastStepCount);
            StepCountModel.getInstance(getContext()).updateStepCount(stepCountByDate);
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onChangedEditStateEvent(BIO event) {
        weightEdited = event.xs();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_sure_weight)
    public void onSureWeightClicked() {
        // Logs the weight field as it stood before the new input is parsed.
        PBka.pR("STEP_QUERY", "onSureWeightClicked weight:" + weight);
        try {
            // Set before parsing, so it stays true even when the input is rejected or fails to
            // parse.
            weightEdited = true;
            String textString = mEtWeight.getText()
                    .toString()
                    .trim();
            // Empty or non-numeric text throws NumberFormatException, which the outer catch logs,
            // leaving the field and the saved weight unchanged.
            float inputWeight = Float.parseFloat(textString);
            PBka.pR("STEP_QUERY", "afterTextChanged weight:" + inputWeight);
            boolean valid = true;
            // Rejects values above 999.9 and exactly 0, clears the field and passes an error
            // message to eUq.xs; negative values pass this check.
            if (inputWeight > 999.9) {
                valid = false;
            }
            if (0 == inputWeight) {
                valid = false;
            }
            if (!valid) {
                mEtWeight.setText("");
                eUq.xs("数值有误,请重新输入");
                return;
            }
            weight = inputWeight;
            if (weight > 0) {
                // Rounds half up to one decimal place, so 65.46 becomes 65.5; the rounded value is
                // both saved and written back into the field.
                weight = new BigDecimal(weight).setScale(1, BigDecimal.ROUND_HALF_UP)
                        .floatValue();
            }
            saveWeight(weight);
            mEtWeight.setText(String.valueOf(weight));
            presenter.loadWeekData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as updateTodaySteps, but stores the weight through the float overload of RQX.xs;
     * if there is no record for today, nothing is saved.
     */
    public final void saveWeight(float weight) throws ParseException {
        Date currentDate = new Date();
        long currentTime = System.currentTimeMillis();
        currentDate.setTime(currentTime);
        final Date normalizedDate = normalizeDate(currentDate);
        final long currentDateTime = normalizedDate.getTime();
        RQX stepCountByDate = StepCountModel.getInstance(getActivity())
                .getStepCountByDate(currentDateTime);
        if (null != stepCountByDate) {
            stepCountByDate.xs(weight);
            StepCountModel.getInstance(getContext()).updateStepCount(stepCountByDate);
        }
    }

    public final void loadSavedWeight() {
        // Reset first, so a missing record or a failure leaves 0 and the field is then left
        // untouched.
        weight = 0.0f;
        try {
            // The day key here comes from NgN.pR, not from normalizeDate; both must yield the same
            // time value for a weight saved by saveWeight to be found again.
            Date currentDate = NgN.pR("yyyyMMdd");
            PBka.pR("STEP_QUERY", "currentDate:" + currentDate.getTime());
            RQX stepCountByDate = StepCountModel.getInstance(getActivity())
                    .getStepCountByDate(currentDate.getTime());
            PBka.pR("STEP_QUERY", "stepCountBean:" + (null == stepCountByDate ? "data is null" : stepCountByDate));
            if (null != stepCountByDate) {
                float weight = stepCountByDate.vx();
                this.weight = weight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (0 < weight) {
            mEtWeight.setText(String.valueOf(weight));
        }
    }

    /**
     * Passes the date, then the resulting string, through the NgN.xs overloads with the yyyyMMdd
     * pattern; the returned Date's time is the key used for today's record.
     */
    public final Date normalizeDate(Date d) throws ParseException {
        String s = NgN.xs(d, "yyyyMMdd");
        d = NgN.xs(s, "yyyyMMdd");
        return d;
    }

    @Override
    public void initView(View view) {
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openFragment(new SportTimeFragment());
            }
        });
    }

    public void openFragment(BaseMvpFragment fragment) {
        final FragmentActivity activity = getActivity();
        // Navigation happens only when the host activity is a BaseMvpActivity; otherwise the tap
        // does nothing.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).goToNextFragment(this, fragment);
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
        presenter = new WalkAroundPresenter(getActivity());
        list.add(presenter);
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        presenter.loadWeekData();
        loadSavedWeight();
    }

    @Override
    public void xs(oPc chartData) {
        mWeightCharts.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mWeightCharts, View.VISIBLE);
        mStepCharts.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mStepCharts, View.VISIBLE);
        mCaloriesCharts.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mCaloriesCharts, View.VISIBLE);
        String mWeightTitle = "体重变化曲线";
        mWeightCharts.setTitles(mWeightTitle, "体重/kg");
        CharSequence mStepTitle = buildChartLabel("本周平均步数：", String.valueOf(chartData.RA()), "（步）");
        mStepCharts.setTitles("总步数", mStepTitle);
        CharSequence mCaloriesTitle = buildChartLabel("本周平均大卡：", String.valueOf(chartData.pR()), null);
        mCaloriesCharts.setTitles("总大卡", mCaloriesTitle);
        mWeightCharts.setData(chartData.vx(), Color.parseColor("#C9F88349"));
        mStepCharts.setData(chartData.kE(), Color.parseColor("#C979DFA2"));
        mCaloriesCharts.setData(chartData.iL(), Color.parseColor("#C975DAF3"));
    }

    /**
     * Builds prefix, then value, then an optional suffix, and styles only the value at 14dp in a
     * dark colour. With the 7-character prefix "本周平均步数：" and the value "8000", both spans cover
     * indices 7 to 11. A null or empty suffix is skipped.
     */
    public final CharSequence buildChartLabel(String mStepTitlePrefix,
                                         String averageSteps,
                                         String mStepTitleSuffix) {
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3D3834"));
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(mStepTitlePrefix);
        ssb.append(averageSteps);
        if (!TextUtils.isEmpty(mStepTitleSuffix)) {
            ssb.append(mStepTitleSuffix);
        }
        ssb.setSpan(absoluteSizeSpan, mStepTitlePrefix.length(), mStepTitlePrefix.length() + averageSteps.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, mStepTitlePrefix.length(), mStepTitlePrefix.length() + averageSteps.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        // Starting the service as well as binding it keeps the service running after this fragment
        // unbinds.
        getActivity().startService(intent);
        stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepBinder = pwwH.xs.xs(service);
                try {
                    // Reads and shows the count once on connect; message 0 then starts the
                    // periodic polling.
                    lastStepCount = stepBinder.RA();
                    updateStepViews(lastStepCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        getActivity().bindService(intent, stepConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Removing all messages ends the polling loop so it can't touch views after they are
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (stepConnection != null) {
            getActivity().unbindService(stepConnection);
            // Cleared so the connection is not unbound a second time.
            stepConnection = null;
        }
        super.onDestroyView();
    }


}
