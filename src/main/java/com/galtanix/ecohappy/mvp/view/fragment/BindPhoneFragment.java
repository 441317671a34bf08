/*
 * Runs the phone-binding screen: the user types a phone number, asks for a verification code,
 * enters it and submits. Two TextWatchers copy the fields into phone and code and keep codeFilled
 * and phoneFilled, which drive the bind button's look and enabled state. Clicks build a
 * SendMessageRequest or BoundPhoneRequest and hand it to BindPhonePresenter. Through GTU, iL
 * starts a 60-second resend countdown on tvSend, and finish stores the phone on the user info,
 * posts UpdateBindPhoneEvent and leaves the screen; both finish and onDestroyView cancel the
 * countdown.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.UpdateBindPhoneEvent;
import com.galtanix.ecohappy.bean.request.BoundPhoneRequest;
import com.galtanix.ecohappy.bean.request.SendMessageRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.BindPhonePresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.GTU;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PHV;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.List;

public class BindPhoneFragment extends BaseMvpFragment implements GTU {

    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.et_phone) public EditText etPhone;
    @BindView(R.id.bottom_name_line) public View bottomNameLine;
    @BindView(R.id.et_code) public EditText etCode;
    @BindView(R.id.bottom_code_line) public View bottomCodeLine;
    @BindView(R.id.tv_send) public TextView tvSend;
    @BindView(R.id.rl_send_code) public RelativeLayout rlSendCode;
    @BindView(R.id.tv_bind) public TextView tvBind;

    /**
     * Text of the two fields as last seen by the watchers; the click handler reads these strings,
     * not the EditTexts.
     */
    public String code = "";
    public String phone = "";
    public CountDownTimer countDownTimer;
    public BindPhonePresenter presenter;

    /**
     * Written only by the watchers; both must be true for updateBindButton to enable the bind
     * button.
     */
    public boolean codeFilled;
    public boolean phoneFilled;

    public static BindPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();

                // Any non-empty text counts as filled; no length or digit check happens here.
                if (TextUtils.isEmpty(s)) {
                    codeFilled = false;
                } else {
                    codeFilled = true;
                }

                updateBindButton(codeFilled, phoneFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();

                if (TextUtils.isEmpty(s)) {
                    phoneFilled = false;
                } else {
                    phoneFilled = true;
                }

                // 去除换行符后跳到验证码输入框
                if (phone.indexOf("\r") >= 0 || phone.indexOf("\n") >= 0) {
                    etPhone.setText(phone.replace("\r","").replace("\n", ""));
                    etCode.requestFocus();
                    etCode.setSelection(etCode.getText().length());
                }
                updateBindButton(codeFilled, phoneFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("绑定手机");
        // The button starts enabled with empty fields; the first text change recomputes it, and
        // the tv_bind branch checks for empty code or phone on its own.
        tvBind.setEnabled(true);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // The presenter is built from the hosting activity and added to the supplied list.
        presenter = new BindPhonePresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick and onFinish from being called after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_bind, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backTo();
                break;
            case R.id.tv_bind:

                // Empty input returns silently, without the toast the send path shows.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                    return;
                }

                BoundPhoneRequest request = new BoundPhoneRequest();
                // parseInt turns the code into a number, so "012345" is sent as 12345, and text
                // that is not a decimal int throws NumberFormatException.
                request.setCode(Integer.parseInt(code));
                request.setUserUuid(zIw.XR().kE().getUserUuid());
                request.setAppname(IXaG.xs());

                // The request is handed to presenter.xs.
                presenter.xs(request);

                VpDZ.pR("phoneBindBtnClick");

                break;
            case R.id.tv_send:

                // An empty phone, or one for which PHV.xs returns false, shows a toast and stops
                // before any request is sent.
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }

                if (!PHV.xs(phone)) {
                    showToast("请输入正确的手机号码！");
                    return;
                }

                SendMessageRequest sendMessageRequest = new SendMessageRequest();
                sendMessageRequest.setUserUuid(zIw.XR().kE().getUserUuid());
                sendMessageRequest.setPhone(phone);
                sendMessageRequest.setAppname(IXaG.xs());
                presenter.sendCode(sendMessageRequest);

                // Focus moves to the code field as soon as the send request is handed over,
                // without waiting for a reply.
                etCode.requestFocus();
                etCode.setSelection(etCode.getText().length());

                VpDZ.pR("phoneBindVerificationCodeBtnClick");

                break;
            default:
                break;
        }
    }

    @Override
    public void iL() {
        // Runs for 60000 ms with a tick every 1000 ms; while it runs tvSend is disabled and shows
        // whole seconds left, e.g. millisUntilFinished 42500 shows "42" because the long division
        // truncates.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // tvSend is null once the views are unbound, so a tick arriving then does nothing.
                if (tvSend == null) {
                    return;
                }
                tvSend.setEnabled(false);
                tvSend.setText(String.valueOf(millisUntilFinished / 1000L));
                tvSend.setBackground(getResources().getDrawable(R.drawable.shape_send_code_disable));
                tvSend.setTextColor(getResources().getColor(R.color.clr999999));
            }

            @Override
            public void onFinish() {
                if (tvSend == null) {
                    return;
                }
                // At the end the button is enabled again with the re-request label and the enabled
                // colours.
                tvSend.setEnabled(true);
                tvSend.setText("重新获取");
                tvSend.setTextColor(getResources().getColor(R.color.clrffffff));
                tvSend.setBackground(getResources().getDrawable(R.drawable.shape_send_code_enable));
            }
        }.start();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finish() {
        // Reads the current UserInfo from zIw.XR().kE(), sets the phone the user typed and writes
        // it back through zIw.XR().xs.
        UserInfo userInfo = zIw.XR().kE();
        userInfo.setPhone(phone);

        zIw.XR().xs(userInfo);

        // Posts an UpdateBindPhoneEvent carrying the new phone through XZFW.iL().pR.
        XZFW.iL().pR(new UpdateBindPhoneEvent(phone));

        // The countdown is stopped before backTo so it does not keep running for a screen that is
        // being left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        backTo();
    }

    public void updateBindButton(boolean isCodeFilled, boolean isPhoneFilled) {
        // Only when both flags are true does the button get white text, the enabled drawable and
        // enabled state; otherwise it turns grey and disabled, so taps on it are ignored.
        if (isCodeFilled && isPhoneFilled) {
            tvBind.setTextColor(getResources().getColor(R.color.clrffffff));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_btn_enable));
            tvBind.setEnabled(true);
        } else {
            tvBind.setTextColor(getResources().getColor(R.color.clr999999));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_btn_disable));
            tvBind.setEnabled(false);
        }
    }

}
