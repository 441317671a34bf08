/*
 * Shows a two-column grid of call-show items under a strip of category tabs, loading pages through
 * MainClassifyPresenter and taking the results back in addLoadData, reLoadData and onLoadDataFail.
 * A tab tap goes through setOnTabItem, which moves the selection flags, collapses or scrolls the
 * strip and calls requestLoadData with the tab's function id. Pull-to-refresh reloads the current
 * type, and load-more asks for the next page number taken from CallShowDataManager or from map.
 * The strip switches between an expanded five-column grid and a collapsed horizontal row, driven
 * by rlMore and by CallRecyclerView scroll callbacks. mPageRecordList keeps each loaded page
 * number so that a tapped item can be mapped to its page when CallShowDetailActivity opens, and
 * event methods mark the chosen item, switch tabs, append pages or rebuild the tabs.
 */
package com.example.ui.fragment.callshow.callFragment;

import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.example.ui.fragment.RechargeableWallpapersFragment;
import com.example.ui.fragment.callshow.CallSetData;
import com.example.ui.fragment.callshow.SpDataManager;
import com.example.ui.fragment.callshow.callAdapter.MainClassiyReviewAdapter;
import com.example.ui.fragment.callshow.callDialog.LeftAndRightMoveGuideFragment;
import com.example.ui.fragment.callshow.callEvent.CallShowSetSuccessEvent;
import com.example.ui.fragment.callshow.callEvent.LoadNextDataRefreshEvent;
import com.example.ui.fragment.callshow.callEvent.OpenMusicTabEvent;
import com.example.ui.fragment.callshow.callEvent.ShowLadyTabEvent;
import com.example.ui.fragment.callshow.callEvent.ShowVideoAdAndUnlockLadyTabEvent;
import com.example.ui.fragment.callshow.callEvent.UnlockLadyTabEvent;
import com.example.ui.fragment.callshow.callEvent.UpdateTabEvent;
import com.example.ui.fragment.callshow.callMvp.callBean.GuideBean;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.IFlowAdContract;
import com.example.ui.fragment.callshow.callMvp.callContract.MainClassifyContract;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.example.ui.fragment.callshow.callPresenter.MainClassifyPresenter;
import com.example.ui.fragment.callshow.callUtils.HandlerUtil;
import com.example.ui.fragment.callshow.callUtils.SpUtils;
import com.example.ui.fragment.callshow.callWidget.CallRecyclerView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BHxf;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.NBCr;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eUq;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.vTOL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ui.AdContainer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both the classify contract and the flow-ad contract; of the ad callbacks
 * only onAdDislike does work, removing the matching ad entry from the grid.
 */
public class CallShowListFragment extends BaseMvpFragment implements MainClassifyContract.View, lgB, IFlowAdContract.View {
    public SmartRefreshLayout refreshLayout;
    public CallRecyclerView rvReview;
    public RelativeLayout rlMore;
    public RecyclerView rvTab;
    /**
     * Set in createPresenter and used without a null check by initGuideData, the load-more
     * listener and requestLoadData, so it must exist before initData runs.
     */
    public MainClassifyPresenter mainClassifyPresenter;
    /**
     * The same list instance is handed to mGuideAdapter, so initGuideData clears and refills it in
     * place instead of replacing it.
     */
    public List<GuideBean> guideBeanList = new ArrayList<>();
    /**
     * Receives the same items as reviewAdBeanList in addLoadData and reLoadData, but it is not
     * given to the adapter and onAdDislike does not shrink it; showTag searches this list.
     */
    public List<MainClassifyReviewResponse.ShowListBean> reviewBeanList = new ArrayList<>();
    /**
     * The list actually handed to the grid adapter, so grid positions index into this list;
     * onAdDislike removes ad entries from it.
     */
    public List<MainClassifyReviewResponse.ShowListBean> reviewAdBeanList = new ArrayList<>();
    public MainClassiyReviewAdapter reviewAdapter;
    public QYD<GuideBean, LQJ> mGuideAdapter;
    /**
     * Page number of each loaded page, in load order; onRvReviewSelect picks an entry by dividing
     * a grid position by 20, and reLoadData resets it to a single page.
     */
    public ArrayList<Integer> mPageRecordList = new ArrayList<>();

    /**
     * Index in guideBeanList of the selected tab, starting at 0; mLastGuideSelectPosition keeps
     * the previous one so a failed load can restore it.
     */
    public int mGuideSelectPosition;
    /**
     * Starts true to match the five-column grid that initGuideData sets up and the hidden rlMore
     * in initView.
     */
    public boolean isExpand = true;

    /**
     * Function id of the selected tab; it picks the page source in requestLoadData and load-more,
     * and is sent to the detail screen.
     */
    public int mType = 1;
    public View mEmptyLayout;
    public View mLoadingView;
    public boolean mCreated;

    public static String sPageEntrance;
    /**
     * sTabFullHeight is the strip height when expanded and sTabHalfHeight when collapsed;
     * sTabWidth is one fifth of vTOL.iL() and serves as each tab's width and as the right margin
     * left for rlMore when collapsed.
     */
    public static int sTabFullHeight = vTOL.xs(108.0F);
    public static int sTabHalfHeight = vTOL.xs(54.0F);
    public static int sTabWidth = (int) (vTOL.iL() * 0.2f);
    public int mLastPosition;
    /**
     * Checked and reset to false in onResume, which decides there whether to reload after
     * returning from the detail screen.
     */
    public static boolean isBackFromCallShowDetail = false;
    public int mLastType = 1;
    /**
     * Last loaded page per function id, written on every load; load-more uses it for types other
     * than 1, 2 and 4.
     */
    public Map<Integer, Integer> map = new HashMap<>();

    public GridLayoutManager mListLayoutManager;
    /**
     * Lets only the first requestLoadData be served from the bundled asset instead of the
     * presenter.
     */
    public boolean firstInit = true;

    public int mLastGuideSelectPosition;

    public RvB mExitAdPresenter;
    public RvB mSortSwitchAdPresenter;
    public RvB mUnlockAdProviderPresenter;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CallShowListFragment newInstance() {
        Bundle args = new Bundle();
        CallShowListFragment fragment = new CallShowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // The presenter is built from getActivity(), so the fragment must already be attached when
        // this runs.
        mainClassifyPresenter = new MainClassifyPresenter(getActivity());
        presenters.add(mainClassifyPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_show_list;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(View view) {
        // initRv is called at the end because it uses refreshLayout and rvReview, which must be
        // looked up first.
        rvTab = view.findViewById(R.id.rv_tab);
        rlMore = view.findViewById(R.id.rl_more);
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                expandRv();
            }
        });
        rvReview = view.findViewById(R.id.rv_review);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mEmptyLayout = view.findViewById(R.id.layout_empty);
        mLoadingView = view.findViewById(R.id.loading_view);
        // rlMore starts hidden because the strip starts expanded; closeRv shows it again.
        rlMore.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlMore, View.GONE);
        initRv();
        // The upload button's click only reports to VdsAgent.
        view.findViewById(R.id.iv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    /**
     * Selects the first tab whose name equals the fixed literal or whose function id is 5, through
     * setOnTabItem; nothing happens when no tab matches or it is already selected.
     */
    private void setOnMusicTab() {
        for (int i = 0; i < guideBeanList.size(); i++) {
            GuideBean guideBean = guideBeanList.get(i);
            if (guideBean.getName().equals("音乐") || guideBean.getFunctionId() == 5) {
                setOnTabItem(mGuideAdapter, i);
                break;
            }
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        // initGuideData rebuilds the tabs from the presenter, then data loads for the first tab's
        // function id, or for type 1 when the presenter returned no tabs.
        initGuideData();
        if (guideBeanList.size() > 0) {
            // 默认第一个tab页
            requestLoadData(guideBeanList.get(0).getFunctionId(), false);
        } else {
            requestLoadData(1, false);
        }
    }

    @Override
    public void initGuideData() {
        // A null result from the presenter is treated like an empty one and leaves the strip with
        // no tabs.
        List<GuideBean> listBeans = mainClassifyPresenter.getGuideData();
        guideBeanList.clear();
        if (listBeans != null && listBeans.size() != 0) {
            guideBeanList.addAll(listBeans);
        }
        // Each tab is bound here: function id 4 shows the looping Lottie view instead of the icon
        // only while SpDataManager.isMissNeedAnim() is true and hasShowMissAnim() is false; in
        // every other case the static icon is shown, chosen by the select flag.
        mGuideAdapter = new QYD<GuideBean, LQJ>(R.layout.item_guide, guideBeanList) {
            @Override
            public void convert(@NonNull LQJ holder, final GuideBean item) {
                //item中的UI操作
                boolean select = item.isSelect();
                if (item.getFunctionId() == 4) {
                    if (SpDataManager.isMissNeedAnim() && !SpDataManager.hasShowMissAnim()) {
                        View icon = holder.xs(R.id.iv_icon);
                        icon.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(icon, View.INVISIBLE);
                        LottieAnimationView view = (LottieAnimationView) holder.xs(R.id.lottie_miss);
                        view.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                        view.enableMergePathsForKitKatAndAbove(true);
                        view.useHardwareAcceleration(true);
                        view.setRepeatMode(com.airbnb.lottie.LottieDrawable.RESTART);
                        // A repeat count of -1 is LottieDrawable.INFINITE, so the animation loops
                        // until the view is rebound.
                        view.setRepeatCount(-1);
                        view.playAnimation();
                    } else {
                        View icon = holder.xs(R.id.iv_icon);
                        icon.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(icon, View.VISIBLE);
                        View lottie = holder.xs(R.id.lottie_miss);
                        lottie.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(lottie, View.GONE);
                        holder.RA(R.id.iv_icon, select ? item.getSelectIcon() : item.getIcon());
                    }
                } else {
                    View icon = holder.xs(R.id.iv_icon);
                    icon.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(icon, View.VISIBLE);
                    View lottie = holder.xs(R.id.lottie_miss);
                    lottie.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(lottie, View.GONE);
                    holder.RA(R.id.iv_icon, select ? item.getSelectIcon() : item.getIcon());
                }
                // Selected tabs use a bold face and the darker colour below, unselected ones the
                // normal face and the grey colour.
                if (select) {
                    Typeface typeface = Typeface.create("sans-serif-medium", Typeface.BOLD);
                    ((TextView) holder.xs(R.id.tv_desc)).setTypeface(typeface);
                } else {
                    Typeface normal = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    ((TextView) holder.xs(R.id.tv_desc)).setTypeface(normal);
                }
                holder.xs(R.id.tv_desc, (item.getName()));
                holder.iL(R.id.tv_desc, Color.parseColor(select ? "#171F24" : "#767F82"));
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Each tab's width is forced to sTabWidth, so in both the five-column grid and the
                // horizontal row five tabs fill the same width.
                layoutParams.width = sTabWidth;
                holder.itemView.setLayoutParams(layoutParams);

            }
        };
        mGuideAdapter.setOnItemClickListener(new QYD.dr() {
            @Override
            public void xs(QYD adapter, View view, int position) {
                setOnTabItem(adapter, position);
            }
        });
        // Five columns match the expanded state, since isExpand starts true.
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvTab.setAdapter(mGuideAdapter);
    }

    /**
     * Does nothing when the tapped tab is already selected. Otherwise, e.g. with tab 0 selected
     * and tab 2 tapped: tab 0 is cleared and tab 2 flagged, both rows redrawn,
     * mLastGuideSelectPosition becomes 0, mGuideSelectPosition 2, mType takes tab 2's function id
     * and that type loads without the dialog.
     */
    private void setOnTabItem(QYD adapter, int position) {
        if (position != mGuideSelectPosition) {
            // The check is on the list index 3, not the function id; after it the animated tab
            // stays static.
            if (position == 3) SpDataManager.setHasShowMissAnim();
            // The same two calls as stopRefresh end any refresh or load-more in progress before
            // the type changes.
            refreshLayout.iL();
            refreshLayout.pR();
            rvReview.scrollToPosition(0);
            guideBeanList.get(mGuideSelectPosition).setSelect(false);
            guideBeanList.get(position).setSelect(true);
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(mGuideSelectPosition);

            mLastGuideSelectPosition = mGuideSelectPosition;
            mGuideSelectPosition = position;

            // closeRv already scrolls to the selected tab, so only the already-collapsed case
            // needs its own scroll.
            if (isExpand) closeRv();
            else rvTab.scrollToPosition(mGuideSelectPosition);
            mType = guideBeanList.get(position).getFunctionId();
            requestLoadData(mType, false);
        }

    }

    /**
     * Null-checked because this can be called from a load callback before or after the view
     * exists.
     */
    private void showEmptyLayout(boolean visible) {
        if (mEmptyLayout != null) {
            int visibility = visible ? View.VISIBLE : View.GONE;
            mEmptyLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mEmptyLayout, visibility);
        }
    }

    @Override
    public void initRv() {
        // The grid adapter is bound to reviewAdBeanList, so every change to that list must be
        // followed by a matching adapter call.
        mListLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvReview.setLayoutManager(mListLayoutManager);
        reviewAdapter = new MainClassiyReviewAdapter(getActivity(), reviewAdBeanList);
        reviewAdapter.setOnItemClickListener(new QYD.dr() {
            @Override
            public void xs(QYD adapter, View view, int position) {
                PBka.xs("wsLog", String.valueOf(mType));
                // The tapped position is kept in mLastPosition before the detail screen opens.
                mLastPosition = position;
                onRvReviewSelect(mLastPosition);
            }
        });
        // Pull-to-refresh reloads the current type with the dialog flag set, through the same path
        // as a tab change.
        refreshLayout.xs((BHxf) refreshLayout -> requestLoadData(mType, true));
        // Load-more asks for the page after the last one: for types 1, 2 and 4 after
        // CallShowDataManager's recorded page, otherwise after map's entry, e.g. map {3: 4} with
        // mType 3 requests page 5; a type not yet in map requests page 1.
        refreshLayout.xs((NBCr) refreshLayout -> {
            if (mType == 2 || mType == 4 || mType == 1) {
                int recordCallShowPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
                mainClassifyPresenter.getReviewData(mType, recordCallShowPage + 1, false, true, false);
            } else {
                if (map.keySet().contains(mType)) {
                    mainClassifyPresenter.getReviewData(mType, map.get(mType) + 1, false, true, false);
                } else {
                    mainClassifyPresenter.getReviewData(mType, 1, false, true, false);
                }
            }
        });
        rvReview.setAdapter(reviewAdapter);
        rvReview.setListener(new CallRecyclerView.ScrollExpandListener() {
            @Override
            public void onExpand() {
                expandRv();
            }

            @Override
            public void onFinishExpand() {
                closeRv();
            }

            @Override
            public void onScroll(float rate) {
                //rate 表示滑动的距离
                ViewGroup.LayoutParams layoutParams = rvTab.getLayoutParams();
                layoutParams.height = (int) (sTabFullHeight + rate);
                rvTab.setLayoutParams(layoutParams);
            }

        });
        refreshLayout.xs(false);
        rvReview.setHasFixedSize(true);
        // Keeps up to 20 offscreen item views cached, and the zero durations below make inserts,
        // changes, moves and removals appear at once; requireNonNull throws if the grid has no
        // item animator.
        rvReview.setItemViewCacheSize(20);
        rvReview.setDrawingCacheEnabled(true);
        rvReview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Objects.requireNonNull(rvReview.getItemAnimator()).setAddDuration(0);
        rvReview.getItemAnimator().setChangeDuration(0);
        rvReview.getItemAnimator().setMoveDuration(0);
        rvReview.getItemAnimator().setRemoveDuration(0);
    }

    /**
     * Removes the right margin, switches the strip back to the five-column grid, hides rlMore and
     * animates the height from its current value to sTabFullHeight over 200 ms. It then sets the
     * state flags, calls SpDataManager.setIsMissNeedAnim() and redraws every tab so the function
     * id 4 tab can switch to its animation.
     */
    @Override
    public void expandRv() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvTab.getLayoutParams();
        layoutParams.rightMargin = 0;
        rvTab.setLayoutParams(layoutParams);
        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rlMore.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlMore, View.GONE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(rvTab.getHeight(), sTabFullHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatorValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = rvTab.getLayoutParams();
                layoutParams.height = animatorValue;
                rvTab.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();

        isExpand = true;
        rvReview.setExpand(true);

        SpDataManager.setIsMissNeedAnim();
        if (mGuideAdapter != null) mGuideAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the strip to one horizontal row scrolled to the selected tab, at half height, with
     * a right margin of sTabWidth so the now visible rlMore does not cover the last tab.
     */
    @Override
    public void closeRv() {
        rvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvTab.scrollToPosition(mGuideSelectPosition);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvTab.getLayoutParams();
        layoutParams.height = sTabHalfHeight;
        layoutParams.rightMargin = sTabWidth;
        rvTab.setLayoutParams(layoutParams);
        rlMore.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlMore, View.VISIBLE);

        isExpand = false;
        rvReview.setExpand(false);
        // The left-and-right guide dialog is shown only while SpDataManager.isFirstCloseType() is
        // true, and the flag is written right after showing it.
        if (SpDataManager.isFirstCloseType()) {
            DialogFragment dialogFragment = LeftAndRightMoveGuideFragment.newInstance();
            FragmentManager childFragmentManager = getChildFragmentManager();
            dialogFragment.show(childFragmentManager, "LeftAndRightMoveGuideFragment");
            VdsAgent.showDialogFragment(dialogFragment, childFragmentManager, "LeftAndRightMoveGuideFragment");
            SpDataManager.setIsFirstCloseType();
        }
    }

    /**
     * Maps a grid position to its page, e.g. position 45 gives 45 / 20 = 2 and so
     * mPageRecordList.get(2). Returns without opening the detail when no page has been recorded
     * yet. The whole record list goes along with the page id and position.
     */
    private void onRvReviewSelect(int position) {
        refreshLayout.iL();
        refreshLayout.pR();
        int pagePosition = position / 20;
        if (mPageRecordList.isEmpty()) {
            return;
        }
        int pageId = mPageRecordList.get(pagePosition);
        CallShowDetailActivity.startActivity(getActivity(), 2, mType, pageId, position, mPageRecordList);
        // sPageEntrance is set only after the detail activity has been started.
        sPageEntrance = "detailBack";
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLoadingView, View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLoadingView, View.GONE);
        }
    }

    /**
     * Appends one page: a null response is ignored. With 40 items already shown and 20 new ones,
     * startPosition is 40 and the adapter is told about 20 items from there. The page number goes
     * into both mPageRecordList and map.
     */
    @Override
    public void addLoadData(MainClassifyReviewResponse mResponse) {
        if (mResponse == null) return;
        if (reviewBeanList != null) {
            stopRefresh();
            showEmptyLayout(false);
            List<MainClassifyReviewResponse.ShowListBean> list = mResponse.getShowList();
            reviewBeanList.addAll(list);

            int startPosition = reviewAdBeanList.size();
            reviewAdBeanList.addAll(list);

            // The new items are inserted after the items already shown, starting at startPosition.
            reviewAdapter.addData(reviewAdBeanList, startPosition, list.size());

            refreshLayout.pR();

            mPageRecordList.add(mResponse.getCurrPage());
            map.put(mType, mResponse.getCurrPage());
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.iL();
            refreshLayout.pR();
        }
    }

    /**
     * Replaces the grid with this page instead of appending. When stored call-show data exists,
     * its type equals mType and the page is not empty, the stored item is marked chosen and the
     * item with its id is moved to index 0; otherwise every item's chosen flag is cleared.
     */
    @Override
    public void reLoadData(MainClassifyReviewResponse mResponse) {
        showEmptyLayout(false);
        stopRefresh();
        List<MainClassifyReviewResponse.ShowListBean> list = mResponse.getShowList();
        if (SpDataManager.getCallShowData() != null && SpDataManager.getCallShowType() == mType && !list.isEmpty()) {
            if (mResponse != null) {
                reviewBeanList.clear();
                reviewAdBeanList.clear();
                CallSetData callShow = SpDataManager.getCallShowData();
                callShow.getInfo().setChosen(true);
                int id = callShow.getInfo().getId();
                // temp holds the original first item, so a match found at index i ends up swapped
                // with it; when no id matches, the loop leaves the stored info at index 0 in place
                // of the first item.
                MainClassifyReviewResponse.ShowListBean temp = list.get(0);
                if (list.get(0).getId() == id) {
                    list.get(0).setChosen(true);
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == id) {
                            list.get(i).setChosen(true);
                            list.set(0, list.get(i));
                            list.set(i, temp);
                            break;
                        }
                        list.set(0, callShow.getInfo());
                    }
                }
                reviewBeanList.addAll(list);
                int startPosition = reviewAdBeanList.size();
                reviewAdBeanList.addAll(list);
                // setData replaces the adapter's whole contents, unlike addData in addLoadData.
                reviewAdapter.setData(reviewAdBeanList);

                // The record restarts with this page alone, so grid positions 0 to 19 map to it in
                // onRvReviewSelect.
                mPageRecordList.clear();
                mPageRecordList.add(mResponse.getCurrPage());
                map.put(mType, mResponse.getCurrPage());
            }
        } else {
            if (mResponse != null) {
                reviewBeanList.clear();
                reviewAdBeanList.clear();
                // Clearing every chosen flag keeps any marker left over from an earlier load off
                // the grid.
                for (MainClassifyReviewResponse.ShowListBean bean : list) {
                    bean.setChosen(false);
                }
                reviewBeanList.addAll(list);
                int startPosition = reviewAdBeanList.size();
                reviewAdBeanList.addAll(list);
                reviewAdapter.setData(reviewAdBeanList);

                mPageRecordList.clear();
                mPageRecordList.add(mResponse.getCurrPage());
                map.put(mType, mResponse.getCurrPage());
            }
        }
    }

    /**
     * Reads an asset file line by line and joins the lines without line breaks; returns an empty
     * string when opening or reading fails.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = getActivity().getAssets();
        //使用IO流读取json文件内容
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }

    /**
     * Scans the whole grid list and keeps the last ad entry with this cache key; -1 means none was
     * found and nothing changes. A removal at position 0 or 1, the first row of the two-column
     * grid, is followed by refreshData with 1.
     */
    @Override
    public void onAdDislike(String adCacheKey) {
        int position = -1;
        for (int i = 0; i < reviewAdBeanList.size(); i++) {
            MainClassifyReviewResponse.ShowListBean bean = reviewAdBeanList.get(i);
            if (bean.isAd() && adCacheKey.equals(bean.getAdCacheKey())) {
                position = i;
            }
        }
        if (position == -1) {
            return;
        }
        MainClassifyReviewResponse.ShowListBean bean = reviewAdBeanList.get(position);
        if (bean.isAd()) {
            reviewAdBeanList.remove(bean);
            reviewAdapter.removeData(reviewAdBeanList, position);
            if (position == 0 || position == 1) {
                reviewAdapter.refreshData(reviewAdBeanList, 1);
            }
        }
    }

    /**
     * Stops any refresh, shows the empty layout only when nothing has been loaded, and shows
     * R.string.no_data_tv through eUq.xs only while the fragment is visible to the user. It then
     * undoes the tab switch: e.g. with tab 0 previously and tab 2 now, tab 2 is unflagged, tab 0
     * flagged again, and mType returns to tab 0's function id.
     */
    @Override
    public void onLoadDataFail() {
        stopRefresh();
        if (reviewBeanList.isEmpty()) showEmptyLayout(true);
        if (getUserVisibleHint()) eUq.xs(R.string.no_data_tv);
        if (mGuideSelectPosition != mLastGuideSelectPosition) {
            guideBeanList.get(mGuideSelectPosition).setSelect(false);
            guideBeanList.get(mLastGuideSelectPosition).setSelect(true);

            RecyclerView.Adapter adapter = rvTab.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(mLastGuideSelectPosition);
                adapter.notifyItemChanged(mGuideSelectPosition);
            }
            mGuideSelectPosition = mLastGuideSelectPosition;
            mType = guideBeanList.get(mGuideSelectPosition).getFunctionId();
        }
    }

    /**
     * Pages loaded from the detail screen are appended here, which keeps the grid and
     * mPageRecordList in step with what that screen has loaded.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onLoadNextFromDetail(LoadNextDataRefreshEvent event) {
        addLoadData(event.getReviewResponse());
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        if (!RechargeableWallpapersFragment.sLoadedFlag) {
        }
    }

    /**
     * Whenever mCreated is false the condition holds, so after the first call mCreated is always
     * true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!mCreated || !SpDataManager.isCallShowPageFirstOpen()) {
            mCreated = true;
        }
    }

    /**
     * These ad load, reload, click, error and fullscreen callbacks take no action in this
     * fragment.
     */
    @Override
    public void onAdLoad(String positionId) {
    }

    @Override
    public void onAdReload(String positionId, int positionSize) {

    }

    @Override
    public void onAdClick(String positionId) {

    }

    @Override
    public void onAdLoad(String positionId, String source) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onFullscreenAdShow(String positionId) {

    }

    /**
     * Pauses every AdContainer found under fl_ad_parent in the visible items, from the first
     * visible position up to but not including the last one. Any exception during the scan is
     * caught and ignored, so it cannot escape onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            int first = mListLayoutManager.findFirstVisibleItemPosition();
            int last = mListLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i < last; i++) {
                View itemView = mListLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    FrameLayout frameLayout = itemView.findViewById(R.id.fl_ad_parent);
                    if (frameLayout != null) {
                        View adContainerImpl = frameLayout.findViewById(R.id.ad_ll_container);
                        if (adContainerImpl instanceof AdContainer) {
                            ((AdContainer) adContainerImpl).pause();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resumes the ad containers over the same range that onPause pauses.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            int first = mListLayoutManager.findFirstVisibleItemPosition();
            int last = mListLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i < last; i++) {
                View itemView = mListLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    FrameLayout frameLayout = itemView.findViewById(R.id.fl_ad_parent);
                    if (frameLayout != null) {
                        View adContainerImpl = frameLayout.findViewById(R.id.ad_ll_container);
                        if (adContainerImpl instanceof AdContainer) {
                            ((AdContainer) adContainerImpl).resume();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // On a return from the detail screen the flag is cleared and type 1 reloads only when the
        // stored preference is already true; the preference is then set to true, so the first
        // return skips the reload and later returns on type 1 reload.
        if (isBackFromCallShowDetail) {
            isBackFromCallShowDetail = false;
            boolean flag = SpUtils.obtain().getBoolean("sp_back_detail_refresh_data", false);
            if (flag && mType == 1) {
                requestLoadData(mType, true);
            }
            SpUtils.obtain().save("sp_back_detail_refresh_data", true);
        }
    }

    /**
     * Marks the item just set as the call show. For a video URL starting with "file" the type is
     * stored as 1 and, when type 1 is shown, the grid scrolls to the top and reloads so reLoadData
     * can move the item to the front. Otherwise every chosen flag is cleared and the item with the
     * matching id is marked, with positions taken from reviewBeanList.
     */
    @dzof
    public void showTag(CallShowSetSuccessEvent event) {
        CallSetData callShow = SpDataManager.getCallShowData();
        if (callShow == null || reviewBeanList == null) {
            return;
        }
        String videoUrl = callShow.getInfo().getVideoUrl();
        callShow.getInfo().setChosen(true);
        if (videoUrl.startsWith("file")) {
            SpDataManager.setCallShowType(1);
            if (mType == 1) {
                rvReview.scrollToPosition(0);
                requestLoadData(mType, false);
            }
        } else {
            int id = callShow.getInfo().getId();
            for (MainClassifyReviewResponse.ShowListBean bean : reviewBeanList) {
                if (bean.isChosen()) {
                    bean.setChosen(false);
                    reviewAdapter.notifyItemChanged(reviewBeanList.indexOf(bean));
                }
                if (id == bean.getId()) {
                    int position = reviewBeanList.indexOf(bean);
                    bean.setChosen(true);
                    reviewAdapter.notifyItemChanged(position);
                    SpDataManager.setCallShowType(mType);
                }
            }
        }
    }

    /**
     * Sets the static statistics flag, then finds the first tab named by R.string.guide_lady or
     * the fixed literal, selects it and opens the detail. After 2000 ms HandlerUtil passes a new
     * ShowVideoAdAndUnlockLadyTabEvent to XZFW.iL().pR. Nothing happens when no tab matches.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void showVideoAdAndUnlockLadyTab(ShowLadyTabEvent event) {
        CallShowDetailFragment.ladyGuideEnterStatistics = true;
        for (int i = 0; i < guideBeanList.size(); i++) {
            GuideBean guideBean = guideBeanList.get(i);
            if (guideBean.getName().equals(getString(R.string.guide_lady)) || guideBean.getName().equals("心情")) {
                guideBean.getFunctionId();
                setOnTabItem(mGuideAdapter, i);
                // The detail opens at the list's first item.
                onRvReviewSelect(0);
                HandlerUtil.runInMainTheard(() -> XZFW.iL().pR(new ShowVideoAdAndUnlockLadyTabEvent()), 2000L);
                break;
            }
        }
    }

    /**
     * Rebuilds the tab strip and loads the first tab, through the same path as initData.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void updateTab(UpdateTabEvent event) {
        PBka.xs("onAppStrategyUpdateEvent", "----update");
        initData();
    }

    /**
     * Sends the function id of the first tab named by R.string.guide_lady to the presenter's
     * uploadTab; nothing is sent when no tab has that name.
     */
    @dzof
    public void unLockLadyTab(UnlockLadyTabEvent event) {
        for (int i = 0; i < guideBeanList.size(); i++) {
            GuideBean guideBean = guideBeanList.get(i);
            if (guideBean.getName().equals(getString(R.string.guide_lady))) {
                int functionId = guideBean.getFunctionId();
                mainClassifyPresenter.uploadTab(functionId);
                break;
            }
        }
    }

    @dzof
    public void openMusicTab(OpenMusicTabEvent event) {
        setOnMusicTab();
    }

    /**
     * Picks the start page from the current mType, while the lookup uses the type argument. For
     * type 2 a recorded page above 2 wraps to (page % 2) + 1, e.g. 5 gives 2 and 4 gives 1; for
     * type 4 a page above 7 wraps to (page % 7) + 1, e.g. 9 gives 3. Math.ceil leaves the int
     * remainder as it is. Type 1 uses the recorded page as it stands, and every other type page 1.
     */
    public void requestLoadData(int type, boolean withDialog) {
        int mPage;
        if (mType == 2) {
            mPage = CallShowDataManager.getInstance().getRecordCallShowPage(type);
            if (mPage > 2) {
                double myintMod = Math.ceil(mPage % 2);
                int remainder = (int) myintMod;
                mPage = remainder + 1;
            }
        } else if (mType == 4) {
            mPage = CallShowDataManager.getInstance().getRecordCallShowPage(type);
            if (mPage > 7) {
                double myintMod = Math.ceil(mPage % 7);
                int remainder = (int) myintMod;
                mPage = remainder + 1;
            }
        } else if (mType == 1) {
            mPage = CallShowDataManager.getInstance().getRecordCallShowPage(type);
        } else {
            mPage = 1;
        }
        // While crK.GW() is false the first call reads the bundled first_page.json instead of the
        // presenter, stores it as page 1 of this type in CallShowDataManager and shows it through
        // reLoadData. firstInit is cleared before the read, so this happens once even when parsing
        // yields null and nothing is shown.
        if (!crK.GW() && firstInit) {
            firstInit = false;
            String json = getJson("cache_videos/first_page.json");
            MainClassifyReviewResponse mainClassifyReviewResponse = new Gson().fromJson(json, MainClassifyReviewResponse.class);
            if (mainClassifyReviewResponse != null) {
                CallShowDataManager.getInstance().putCallShowData(type, 1, mainClassifyReviewResponse);
                reLoadData(mainClassifyReviewResponse);
            }
        } else {
            // Every later call, and the first when crK.GW() is true, goes to the presenter with
            // the chosen page and the dialog flag; the load-more listener passes different
            // trailing flags.
            mainClassifyPresenter.getReviewData(type, mPage, withDialog, true, true);
        }
    }
}
