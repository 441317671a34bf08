/*
 * Shows a dialog of five numbered withdrawal rules. show reuses one static instance and returns
 * early while it is added. initView blocks dismissal by outside touch, makes mTvKnow dismiss the
 * dialog and builds the text. setupExplainText records each number's start and end offsets while
 * appending, so only the numbers get a 15 dp size span.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawalExplainFragment extends BaseDialogFragment {
    /**
     * Shared across calls, so a show while the dialog is still added returns instead of adding a
     * second copy.
     */
    public static WithdrawalExplainFragment instance;

    public static void show(FragmentManager fm) {
        Bundle bundle = new Bundle();
        if (instance == null) {
            instance = new WithdrawalExplainFragment();
        }
        if (instance.isAdded()) {
            return;
        }
        // The Bundle is empty, and nothing in this class reads arguments.
        instance.setArguments(bundle);
        String tag = WithdrawalExplainFragment.class.getSimpleName();
        instance.show(fm, tag);
        // Tells the GrowingIO agent the dialog was shown under the same tag.
        VdsAgent.showDialogFragment(instance, fm, tag);
    }

    @BindView(R.id.mTvExplain)
    public TextView mTvExplain;

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);

        // mTvKnow is looked up directly instead of bound, which is why the binding class handles
        // only mTvExplain.
        view.findViewById(R.id.mTvKnow).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissAllowingStateLoss();
        });

        setupExplainText();

    }

    public final void setupExplainText() {
        SpannableString spannableString;
        StringBuilder builder = new StringBuilder();
        builder.append("1.");
        // After "1." the length is 2, so the first number spans 0 to 2. Each later start is the
        // length after the previous rule and its newline.
        int strNum1End = builder.length();
        builder.append("由于微信支付需要实名制，非实名用户账户无法支持提现，请务必将提现的微信号进行实名认证，且微信绑定银行卡。\n");
        int strNum2Start = builder.length();
        builder.append("2.");
        int strNum2End = builder.length();
        builder.append("提现10元及以上需要系统审核，您的提现申请将在1-15个工作日内完成审核，审核通过即可到账，请耐心等待。\n");
        int strNum3Start = builder.length();
        builder.append("3.");
        int strNum3End = builder.length();
        builder.append("提现汇率按照1人民币=10000金币提取，需按顺序提现，若您当前金币支持提现，则可以申请提现，若您当前金币不足，需要赚取足够金币再尝试提现。\n");
        int strNum4Start = builder.length();
        builder.append("4.");
        int strNum4End = builder.length();
        builder.append("每日提现上限次数15次，若当日限额已满，请次日申请。\n");
        int strNum5Start = builder.length();
        builder.append("5.");
        int strNum5End = builder.length();
        builder.append("为了保证提现的公证性和合法性，我们将采用人工智能技术对您的获取行为进行详尽的技术分析，如账户在现金获取过程中被判定存在作弊等违规行为，我们有权阻止您的提现井视情况做进一步的处理。");

        // 只放大各条的序号
        spannableString = new SpannableString(builder.toString());
        // The true flag makes 15 a dip size; the five spans cover only the "1." to "5." ranges
        // recorded above.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, strNum1End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), strNum2Start, strNum2End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), strNum3Start, strNum3End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), strNum4Start, strNum4End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), strNum5Start, strNum5End, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mTvExplain.setText(spannableString);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_explain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_flash_red_activity);

    }
}
