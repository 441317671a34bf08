/*
 * Builds a week of step and calorie bar-chart data off the main thread and hands it to the view.
 * loadWeekData reads the week's records from StepCountModel and turns each one into bars keyed by
 * a weekday index. Days with no record get zero bars, and the method computes a step average and a
 * rounded calorie average. The result is written into the shared chartData object and delivered to
 * the view's xs. If building fails, the same object is filled with all-zero bars and zero averages
 * and still delivered.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.galtanix.ecohappy.mvp.model.StepCountModel;
import com.galtanix.ecohappy.widget.BarInfoChartsView;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.qq.e.comm.cfg.scda.Msc;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.jqF;
import com.qq.e.comm.cfg.scda.oPc;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalkAroundPresenter extends BasePresenter<jqF> implements Msc {
    /**
     * Reused by every load and by both the success and error paths, so each delivery to the view
     * passes this same instance.
     */
    public oPc chartData;

    public WalkAroundPresenter(Context context) {
        super(context);
    }

    public void loadWeekData() {
        Observable<oPc> weekSingle = Observable.create(new ObservableOnSubscribe<oPc>() {
            @Override
            public void subscribe(ObservableEmitter<oPc> emitter) throws Exception {
                if (chartData == null) {
                    chartData = new oPc();
                }
                chartData.xs();
                List<RQX> weekData = StepCountModel.getInstance(getContext()).getWeekStepCounts();
                PBka.pR("STEP_QUERY", "weekData:" + weekData);
                ArrayList<BarEntry> yValues = new ArrayList<>();
                ArrayList<BarEntry> yStepValues = new ArrayList<>();
                ArrayList<BarEntry> yCalorieValues = new ArrayList<>();
                int mAverageSteps = 0;
                float mAverageCalories = 0.0f;
                // With no records, each day index from 0 to DAY_LABELS.length - 1 gets a zero bar
                // and both averages stay 0.
                if (weekData == null) {
                    for (int i = 0; i < BarInfoChartsView.DAY_LABELS.length; i++) {
                        yValues.add(new BarEntry(i, 0.0f));
                        yStepValues.add(new BarEntry(i, 0.0f));
                        yCalorieValues.add(new BarEntry(i, 0));
                    }
                } else {
                    List<Integer> list = new ArrayList<>();
                    double totalStep = 0;
                    double totalCalorie = 0;
                    int mValidDays = 0;
                    for (int wd = 0; wd < weekData.size(); wd++) {
                        RQX data = weekData.get(wd);
                        int weekDay = 0;
                        // An RA() of 1 maps to the last day index, and any other value v maps to v
                        // - 2, so 2 becomes 0 and 7 becomes 5. The indices collected in list tell
                        // the later loop which days already have bars.
                        if (data.RA() == 1) {
                            weekDay = BarInfoChartsView.DAY_LABELS.length - 1;
                        } else {
                            weekDay = data.RA() - 2;
                        }
                        list.add(weekDay);
                        // Calories are 0.02 per step, so 5000 steps give 100.0.
                        float calorie = (float) (data.xs() * 0.02);
                        totalStep += data.xs();
                        totalCalorie += calorie; // 0.02 卡/step
                        // Only days with nonzero calories count toward the calorie average, while
                        // zero-step days still count toward the step average.
                        if (calorie != 0) {
                            mValidDays++;
                        }
                        yValues.add(new BarEntry(weekDay, data.vx()));
                        yStepValues.add(new BarEntry(weekDay, data.xs()));
                        yCalorieValues.add(new BarEntry(weekDay, calorie));
                    }
                    // Keeps the calorie division from dividing by zero when every day had zero
                    // steps; the average then comes out 0.
                    if (mValidDays == 0) {
                        mValidDays = 1;
                    }
                    // For step counts 5000, 3000 and 0 this gives 8000 / 3 = 2666 steps and 160 /
                    // 2 = 80.0 calories. An empty, non-null list gives 0.0 / 0, which is NaN, and
                    // casting NaN to int yields 0.
                    mAverageSteps = (int) (totalStep / weekData.size());
                    mAverageCalories = (float) (totalCalorie / mValidDays);
                    PBka.pR("STEP_QUERY", "list:" + list);
                    // Missing day indices get zero bars appended after the recorded ones, so the
                    // entry lists are not ordered by day index.
                    if (list.size() < BarInfoChartsView.DAY_LABELS.length) {
                        for (int i = 0; i < BarInfoChartsView.DAY_LABELS.length; i++) {
                            if (!list.contains(i)) {
                                yValues.add(new BarEntry(i, 0.0f));
                                yStepValues.add(new BarEntry(i, 0.0f));
                                yCalorieValues.add(new BarEntry(i, 0.0f));
                            }
                        }
                    }
                }
                // Rounds half up to one decimal place, e.g. 96.25 becomes 96.3.
                if (mAverageCalories > 0.0f) {
                    BigDecimal bg = new BigDecimal(mAverageCalories);
                    mAverageCalories = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                }
                chartData.xs(mAverageSteps, mAverageCalories, yValues, yStepValues, yCalorieValues);
                PBka.pR("STEP_QUERY", "mWeekData:" + chartData);
                emitter.onNext(chartData);
                emitter.onComplete();
            }
        });
        addSubscription(weekSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<oPc>() {
                    @Override
                    public void accept(oPc chartData) throws Exception {
                        getView().xs(chartData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any error while building, the view gets a full set of zero bars and
                        // zero averages instead of a partial result.
                        if (chartData == null) {
                            chartData = new oPc();
                        }
                        chartData.xs();
                        int mAverageSteps = 0;
                        float mAverageCalories = 0.0f;
                        ArrayList<BarEntry> yValues = new ArrayList<>();
                        ArrayList<BarEntry> yStepValues = new ArrayList<>();
                        ArrayList<BarEntry> yCalorieValues = new ArrayList<>();
                        for (int i = 0; i < BarInfoChartsView.DAY_LABELS.length; i++) {
                            yValues.add(new BarEntry(i, 0.0f));
                            yStepValues.add(new BarEntry(i, 0.0f));
                            yCalorieValues.add(new BarEntry(i, 0.0f));
                        }
                        chartData.xs(mAverageSteps, mAverageCalories, yValues, yStepValues, yCalorieValues);
                        getView().xs(chartData);
                        throwable.printStackTrace();
                    }
                }));
    }
}
