/*
 * Shows a withdrawal screen with a three-column grid of amounts, the user's coin balance, a
 * withdraw button, a record entry, a back button and a guide popup that can be closed. initView
 * looks up the views, makes this fragment their single click listener, fills in the title and
 * balance, and asks the presenter for the amount list. The overridden interface methods fill the
 * grid (pR), show a balance (uA), drop an amount (xs(int)), open the next page or a dialog, and
 * react to GetMoneySuccessDialog through onConfirm. A grid tap stores the chosen amount in
 * selectedAmount, and the withdraw click reads it.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetListBean;
import com.galtanix.ecohappy.mvp.presenter.IGetMoneyPresenter;
import com.galtanix.ecohappy.widget.ViewBottomNavigation;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.HFb;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.LAc;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the click listener for every view wired in initView, and as the listener passed to
 * both dialogs.
 */
public class GetMoneyFragment extends BaseMvpFragment implements HFb, View.OnClickListener,
		GetMoneyErrorDialog.ErrorDialogListener, lgB {
	public LAc adapter;
	public RecyclerView recordList;
	public TextView titleText;
	public TextView amountText;
	public TextView balanceText;
	public ImageView backButton;
	public TextView submitText;
	public RelativeLayout withdrawButton;
	public RelativeLayout recordEntry;
	/**
	 * Built in createPresenter; the withdraw click hands it the task that calls
	 * presenter.withdraw.
	 */
	public RvB adPresenter;
	public IGetMoneyPresenter presenter;
	public int selectedAmount;// 0表示未选中任何提现额度

	public View tabPopView;
	public ImageView closeButton;

	@Override
	public void initView(View view) {
		// Every view must be found before listeners are set and before initTitle and
		// refreshBalance write into these fields, or those calls hit null.
		recordList = view.findViewById(R.id.rv_record);
		titleText = view.findViewById(R.id.tv_title);
		TextView labelText = view.findViewById(R.id.tv_get_money_label);
		amountText = view.findViewById(R.id.tv_need_amount);
		balanceText = view.findViewById(R.id.tv_user_balance);
		backButton = view.findViewById(R.id.iv_back);
		withdrawButton = view.findViewById(R.id.rl_withdraw);
		recordEntry = view.findViewById(R.id.rl_record);
		submitText = view.findViewById(R.id.tv_btn_withdraw);
		tabPopView = view.findViewById(R.id.view_guide_pop);
		closeButton = view.findViewById(R.id.iv_close_get_money);

		backButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
		recordEntry.setOnClickListener(this);
		tabPopView.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		initTitle();
		// Reads presenter.getCoinBalance(), so createPresenter must already have set presenter.
		refreshBalance();
		showLoading();
		requestNewReward();

		VpDZ.pR("cashPageShow");
		statisticPageUseTime("cashPage");
		grRR.Us().pR("page", new String[]{"page", "page_get_money"});
	}

	public static GetMoneyFragment newInstance() {
		Bundle args = new Bundle();
		GetMoneyFragment fragment = new GetMoneyFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_get_money;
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
	public void initListener(View view) {
	}

	@Override
	public void createPresenter(List<BasePresenter> presenters) {
		// Both presenters are added to the supplied list, in the order the activity-based
		// presenter and then adPresenter.
		presenter = new IGetMoneyPresenter(getActivity());
		presenters.add(presenter);
		adPresenter = new RvB(getActivity(), 131072L, "getCashad", "getCashad", null, null);
		presenters.add(adPresenter);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.iv_back:
			backTo();
			break;
		case R.id.rl_record:
			((BaseMvpActivity) getActivity()).goToNextFragment(this, GetRecordFragment.newInstance());
			break;
		case R.id.rl_withdraw:
			// A zero amount means no grid item was tapped, so a toast is shown and nothing else
			// runs.
			if (selectedAmount == 0) {
				fSO.xs("请选择提现金额");
				return;
			}
			// The balance must cover a hundred times the chosen amount. For example, an amount of
			// 30 needs 3000, and a balance of 2999 opens the error dialog through dr().
			if (presenter.getCoinBalance() < selectedAmount * 100) {
				dr();
				return;
			}
			// A stored time is checked only when it is positive; if NgN.pR accepts that date, the
			// once-a-day message is shown and the withdraw stops here.
			long last = QGd.SI();
			if (last > 0 && NgN.pR(new Date(last))) {
				showToast(getString(R.string.get_money_once_a_day));
				return;
			}
			// The task reads selectedAmount when run() executes, not when the task is built, so a
			// later tap on another grid item changes the amount sent.
			OosC task = new OosC(1) {
				@Override
				public void run() {
					presenter.withdraw(getFragmentManager(), selectedAmount);
				}
			};

			// The toast appears only when adPresenter.xs returns true. Amounts up to 30 get the
			// fast message and larger ones get the slow message.
			if (adPresenter.xs(getActivity(), task)) {
				if (selectedAmount <= 30) {
					showToast(getString(R.string.get_money_toast_fast));
				} else {
					showToast(getString(R.string.get_money_toast_slow));
				}
			}
			VpDZ.pR("cashPageClick", "cashMethod", "wechat", "cashAmount", String.valueOf(selectedAmount / 100));
			break;
		case R.id.iv_close_get_money:
		// Both the close icon and the popup itself dismiss the guide, hiding both views together.
		case R.id.view_guide_pop:
			if (tabPopView.getVisibility() == View.VISIBLE || closeButton.getVisibility() == View.VISIBLE) {
				tabPopView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(tabPopView, View.GONE);
				closeButton.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	public void setPriceText(int requirePrice) {
		amountText.setText(String.valueOf(requirePrice));
	}

	@Override
	public void uA(int balance) {
		balanceText.setText(String.valueOf(balance));
	}

	@Override
	public void vo(int miss) {
		submitText.setText("立即提现");
	}

	@Override
	public void pR(List<GetListBean> beanList) {
		adapter = new LAc(R.layout.item_get_money_value, beanList);
		recordList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		recordList.setAdapter(adapter);
		adapter.setOnItemClickListener(new QYD.dr() {
			@Override
			public void xs(QYD sender, View view, int position) {
				GetListBean bean = (GetListBean) sender.getItem(position);
				// Only items with status 1 can be selected; taps on any other item leave
				// selectedAmount and the price text unchanged.
				if (bean.getStatus() == 1) {
					selectedAmount = bean.getAmount();
					adapter.xs(bean.getId());
					adapter.notifyDataSetChanged();
					setPriceText(bean.getPrice());
				}
			}
		});
	}

	@Override
	public void xs(int amount) {
		if (adapter == null) {
			return;
		}
		List<GetListBean> beans = adapter.getData();
		if (beans == null || beans.isEmpty()) {
			return;
		}
		for (Iterator<GetListBean> i = beans.iterator(); i.hasNext(); ) {
			if (i.next().getAmount() == amount) {
				i.remove();
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void xs(GetMoneyTimeBean bean) {
		((BaseMvpActivity) getActivity()).goToNextFragment(this, GetMoneyIngFragment.newInstanceWithBean(bean));
	}

	@Override
	public void onFullscreenAdShow(String sessionId) {

	}

	@Override
	public void onAdLoad(String loadState) {
	}

	@Override
	public void onAdClick(String source) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	public void requestNewReward() {
		// Sends the app name and current user id; the grid appears only later, when pR is called
		// with the list.
		GetNewRewardRequest request = new GetNewRewardRequest();
		request.setAppname(IXaG.xs());
		String userUuid = zIw.XR().kE().getUserUuid();
		request.setUserUuid(userUuid);
		presenter.loadWithdrawLists(request);
	}

	@Override
	public void onConfirm() {
		// Skips the work once the activity is gone or finishing, since the bottom navigation
		// lookup needs a live activity.
		final Activity currentActivity = getActivity();
		if (currentActivity != null && !currentActivity.isFinishing()) {
			ViewBottomNavigation navigation = currentActivity.findViewById(R.id.bv_bottom_navigation);
			navigation.setCurrentTab(0);
			backToHome();
			VpDZ.pR("tabShow", "pageEnter", "resultPop");
		}
	}

	public void initTitle() {
		titleText.setText("余额提现");
	}

	public void refreshBalance() {
		balanceText.setText(String.valueOf(presenter.getCoinBalance()));
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
	}

	@Override
	public void dr() {
		Dialog dialog = new GetMoneyErrorDialog(getActivity(), this);
		dialog.show();
		VdsAgent.showDialog(dialog);
	}

	@Override
	public void GW() {
		Dialog dialog = new GetMoneySuccessDialog(getActivity(), this);
		dialog.show();
	}
}
