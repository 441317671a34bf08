/*
 * Shows a user profile page with name, user id, phone binding state and weixin binding state. The
 * values are read once from IUserInfoPresenter.getUserInfo() in initView. The back icon calls
 * backTo, and the name row opens UpdatePersonNameFragment through the host BaseMvpActivity. With
 * no stored phone, the phone text becomes a red underlined prompt that opens BindPhoneFragment.
 * Two onMessageEvent overloads, annotated dzof with ThreadMode.MAIN, update just the name or the
 * phone view from an UpdateUserInfoEvent or an UpdateBindPhoneEvent. initView dereferences
 * presenter, so createPresenter must run first.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.UpdateBindPhoneEvent;
import com.galtanix.ecohappy.bean.event.UpdateUserInfoEvent;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.cpB;
import com.qq.e.comm.cfg.scda.dzof;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonPageFragment extends BaseMvpFragment implements cpB {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.rl_update_version)
    public RelativeLayout rlUpdateVersion;
    @BindView(R.id.iv_next1)
    public ImageView ivNext1;
    @BindView(R.id.rl_user_name)
    public RelativeLayout rlUserName;
    @BindView(R.id.ll_content1)
    public LinearLayout llContent1;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_value_user_id)
    public TextView tvValueUserId;
    @BindView(R.id.rl_user_id)
    public RelativeLayout rlUserId;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.rl_phone_number)
    public RelativeLayout rlPhoneNumber;
    @BindView(R.id.tv_value_wecaht_num)
    public TextView tvValueWecahtNum;
    @BindView(R.id.rl_wechat_number)
    public RelativeLayout rlWechatNumber;
    @BindView(R.id.ll_content2)
    public LinearLayout llContent2;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_comment_bar)
    public RelativeLayout rlCommentBar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    public IUserInfoPresenter presenter;


    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        ivBack.setOnClickListener(v -> backTo());
        // The cast requires the host activity to be a BaseMvpActivity; any other host makes this
        // click throw ClassCastException.
        rlUserName.setOnClickListener(view1 -> {
            ((BaseMvpActivity) getActivity())
                    .goToNextFragment(PersonPageFragment.this, UpdatePersonNameFragment.newInstance());
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        presenter = new IUserInfoPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //根据Fragment重写设置不同样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_page_layout;
    }

    public static PersonPageFragment newInstance() {
        Bundle args = new Bundle();
        PersonPageFragment fragment = new PersonPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("个人主页");

        UserInfo userInfo = presenter.getUserInfo();

        // One underlined builder is shared by the phone and weixin views whenever either is
        // unbound; the span runs from index 0 to 3, which covers all three characters of the
        // prompt.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("去绑定");
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // With null user info only the title is set, and every other view keeps what the layout
        // gives it.
        if (userInfo != null) {
            tvUserName.setText(userInfo.getName());
            tvValueUserId.setText(userInfo.getUserUuid());

            // TextUtils.isEmpty is true for both null and a zero-length phone, so either case
            // shows the bind prompt.
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                tvPhone.setTextColor(getResources()
                        .getColor(R.color.color_FF4444));
                tvPhone.setText(spannableStringBuilder);
                // Tapping the prompt pushes BindPhoneFragment with this fragment passed as the
                // current one, then calls VpDZ.pR with a fixed key; it uses the same
                // BaseMvpActivity cast as the name row.
                tvPhone.setOnClickListener(v -> {
                    //去绑定
                    ((BaseMvpActivity) getActivity()).goToNextFragment(PersonPageFragment.this, BindPhoneFragment.newInstance());
                    VpDZ.pR("userBind");
                });
            } else {
                tvPhone.setText(userInfo.getPhone());
                tvPhone.setTextColor(getResources().getColor(R.color.color_333333));
                // Dropping the listener keeps a phone number that is already bound from opening
                // the bind screen.
                tvPhone.setOnClickListener(null);
            }
            // The weixin row only switches between bound text and the shared prompt; unlike the
            // phone row, it gets no click handler here.
            if (!TextUtils.isEmpty(userInfo.getWeixinOpenid())) {
                tvValueWecahtNum.setTextColor(getResources().getColor(R.color.color_333333));
                tvValueWecahtNum.setText("已绑定");
            } else {
                tvValueWecahtNum.setTextColor(getResources()
                        .getColor(R.color.color_FF4444));
                tvValueWecahtNum.setText(spannableStringBuilder);
            }

        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {
        UserInfo userInfo = event.getUserInfo();
        // An event without user info is ignored, so the current name stays as it is.
        if (userInfo == null) {
            return;
        }
        tvUserName.setText(userInfo.getName());
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateBindPhoneEvent event) {
        String newNum=event.getNewNum();
        // A null or empty number is ignored; otherwise the view changes from the red prompt to the
        // plain number and loses the bind click, matching the bound branch of initView.
        if (!TextUtils.isEmpty(newNum)){
            tvPhone.setText(newNum);
            tvPhone.setOnClickListener(null);
            tvPhone.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

}
