/*
 * Lets the user edit a nickname. The field is prefilled when zIw.XR().kE().getName() is non-empty,
 * and input is capped at 14 characters, with single-space and newline insertions removed. A text
 * watcher stores the trimmed text in name and toggles the submit button. Tapping tvBind passes
 * name to UpdatePersonNamePresenter.updatePersonName. That presenter is created in createPresenter
 * and added to the presenterList supplied by the base class. Both the back icon and finish() leave
 * through backTo.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.presenter.UpdatePersonNamePresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.CiL;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.List;

/**
 * 描述：修改昵称界面
 */

public class UpdatePersonNameFragment extends BaseMvpFragment implements CiL {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvUpdateName)
    public EditText tvUpdateName;
    @BindView(R.id.bottomLine)
    public View bottomLine;
    @BindView(R.id.tvBind)
    public TextView tvBind;
    /**
     * Assigned in createPresenter, so onViewClicked relies on that call having happened before any
     * click.
     */
    public UpdatePersonNamePresenter presenter;
    /**
     * Written only by the text watcher, so it stays null until the text changes at least once. It
     * holds trimmed text, for example "ab " is stored as "ab".
     */
    public String name;//用户输入的姓名

    public static UpdatePersonNameFragment newInstance() {
        Bundle args = new Bundle();
        UpdatePersonNameFragment fragment = new UpdatePersonNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_person_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("修改昵称");
        //初始化昵称信息
        if(!TextUtils.isEmpty(zIw.XR().kE().getName())){
            tvUpdateName.setText(zIw.XR().kE().getName());
        }

    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        presenter = new UpdatePersonNamePresenter(getActivity());
        presenterList.add(presenter);
    }

    @Override
    public void initListener(View rootView) {
        //禁止输入回车，空格
        InputFilter forbidEscape = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Compares the whole inserted text, so only an insertion that is exactly one space
                // or one newline is removed, by returning an empty replacement. Returning null
                // keeps the input as typed.
                if (" ".equals(source) || "\n".equals(source)) {
                    return "";
                }
                return null;
            }
        };

        // Filters run in array order: the space/newline check first, then LengthFilter, which
        // truncates input so the text never exceeds 14 characters.
        tvUpdateName.setFilters(new InputFilter[]{forbidEscape, new InputFilter.LengthFilter(14)});
        tvUpdateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enablement tests the raw text s, while name keeps the trimmed text. Any
                // non-empty content enables tvBind.
                name = s.toString().trim();
                if (TextUtils.isEmpty(s)) {
                    setBindEnabled(false);
                } else {
                    setBindEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Once the watcher has seen an empty field, tvBind is disabled, and this tvBind path is not
     * reached again until text returns.
     */
    @OnClick({R.id.tvBind, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBind:
                presenter.updatePersonName(name);
                break;
            case R.id.ivBack:
                backTo();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Leaves the same way as the back icon.
     */
    @Override
    public void finish() {
        backTo();
    }
    /**
     * Keeps colour, background and the enabled flag in step. True gives white text on the enable
     * shape; false gives clr999999 text on the not_enable shape.
     */
    public void setBindEnabled(boolean enabled) {
        if (enabled) {
            tvBind.setTextColor(getResources().getColor(R.color.white));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_phone_code_enable));
        } else {
            tvBind.setTextColor(getResources().getColor(R.color.clr999999));
            tvBind.setBackground(getResources().getDrawable(R.drawable.shape_bind_phone_code_not_enable));
        }
        tvBind.setEnabled(enabled);
    }
}
