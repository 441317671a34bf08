/*
 * Hosts a vertically paged list of call-show videos. It gathers items from cached pages, liked
 * items, a single local video or the network presenter, hands them to CallShowDetailAdapter, and
 * plays them through one shared VideoPlayerView that playVideo moves into whichever item
 * PagerLayoutManager reports as selected. Paging state lives in mPage and mLoading, which
 * loadNextPage and onCallShowDataLoad keep in step. Lifecycle and visibility callbacks pause or
 * resume that player and the ad view on the visible item, while event handlers update likes, the
 * chosen call show and preview state. Setting a call show passes storage and system-settings
 * checks before afterPermissionCheck stores the data and applies the ringtone.
 */
package com.example.ui.fragment.callshow.callFragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.example.ui.dialog.SuspensionWindowDialog;
import com.example.ui.fragment.RechargeableWallpapersFragment;
import com.example.ui.fragment.callshow.CallSetData;
import com.example.ui.fragment.callshow.SpDataManager;
import com.example.ui.fragment.callshow.callAdapter.CallShowDetailAdapter;
import com.example.ui.fragment.callshow.callDialog.RightBackGuideFragment;
import com.example.ui.fragment.callshow.callEvent.CallShowPreviewEvent;
import com.example.ui.fragment.callshow.callEvent.CallShowSetSuccessEvent;
import com.example.ui.fragment.callshow.callEvent.GuideCardToSetCallShowEvent;
import com.example.ui.fragment.callshow.callEvent.LikeRemoveEvent;
import com.example.ui.fragment.callshow.callEvent.LoadNextDataRefreshEvent;
import com.example.ui.fragment.callshow.callEvent.NotificationNotifyEvent;
import com.example.ui.fragment.callshow.callEvent.PauseVideoEvent;
import com.example.ui.fragment.callshow.callEvent.SetCallAnimEvent;
import com.example.ui.fragment.callshow.callEvent.SetCallShowEvent;
import com.example.ui.fragment.callshow.callEvent.ShowFuncClickEvent;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.ILoadCallShowDataContract;
import com.example.ui.fragment.callshow.callMvp.callContract.IUploadContract;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.example.ui.fragment.callshow.callPresenter.IUploadPresenter;
import com.example.ui.fragment.callshow.callPresenter.LoadCallShowDataPresenter;
import com.example.ui.fragment.callshow.callUtils.RingtoneHelper;
import com.example.ui.fragment.callshow.callUtils.SpUtils;
import com.example.ui.fragment.callshow.callWidget.CallShowItemView;
import com.example.ui.fragment.callshow.callWidget.PagerLayoutManager;
import com.example.ui.fragment.callshow.callWidget.VideoPlayerView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.Flm;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.bgTk;
import com.qq.e.comm.cfg.scda.dcM;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eoM;
import com.qq.e.comm.cfg.scda.fzy;
import com.qq.e.comm.cfg.scda.hwX;
import com.qq.e.comm.cfg.scda.rAk;
import com.qq.e.comm.cfg.scda.uyf;
import com.ui.AdContainerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */
public class CallShowDetailFragment extends BaseMvpFragment
    implements CallShowDetailAdapter.CallShowDetailAdapterListener, ILoadCallShowDataContract.View,
    IUploadContract.View {

  /**
   * Argument keys written by the factory methods and read back in onCreate; EXTRA_VIDEO_DATA and
   * EXTRA_SHOW_UPLOAD are only read when the source is FROM_CUSTOM.
   */
  public static final String EXTRA_FROM = "ex_from";
  public static final String EXTRA_TYPE = "ex_type";
  public static final String EXTRA_PAGE = "ex_page";
  public static final String EXTRA_VIDEO_DATA = "ex_video_data";
  public static final String EXTRA_SHOW_UPLOAD = "ex_show_upload";
  public static final String EXTRA_FIRST = "ex_first";
  public static final String EXTRA_POSITION = "ex_position";
  public static final String EXTRA_PAGE_RECORD = "ex_page_record";

  //来源
  public static final int FROM_RECOMMEND = 1; //推荐tab
  /**
   * FROM_DETAIL is also the initial value of mFrom, so a fragment created without arguments
   * behaves as a detail page built from recorded pages.
   */
  public static final int FROM_DETAIL = 2; //详情tab
  public static final int FROM_LIKE = 3; //喜欢
  /**
   * FROM_CUSTOM shows the single local video from EXTRA_VIDEO_DATA, never pages, and is the only
   * source that can show the upload button.
   */
  public static final int FROM_CUSTOM = 4; //自定义

  public RecyclerView mRecyclerView;
  public View mViewBack;
  public View mViewClose;
  public View mLoadingView;
  public View mContainerUploading;
  public TextView mTvUploading;
  public ImageView mIvUploading;
  public CallShowDetailAdapter mCallShowDetailAdapter;
  public PagerLayoutManager mPagerLayoutManager;
  public VideoPlayerView mVideoPlayerView;
  /**
   * Item list given to the adapter when it is created; lazyLoad and onCallShowDataLoad add to it
   * and then call notifyDataSetChanged, and nothing in this class removes entries.
   */
  public List<MainClassifyReviewResponse.ShowListBean> mItemEntityList = new ArrayList<>();
  /**
   * True while a page request is outstanding; loadNextPage sets it and refuses to start another,
   * and onCallShowDataLoad with a non-null response or onLoadFail clears it.
   */
  public boolean mLoading;
  public int mFrom = FROM_DETAIL;
  public int mType;
  /**
   * Last page number appended; loadNextPage asks for mPage + 1 and onCallShowDataLoad increments
   * it when a page with a list arrives.
   */
  public int mPage;
  public boolean mMute;
  public boolean mFirst = false;

  /**
   * Adapter position currently playing, -1 before any selection; notifyDataSetChanged seeds it
   * with mInitPosition so onInitComplete can start that item.
   */
  public int mLastSelectPosition = -1;
  /**
   * Last position passed to releaseVideo, used to drop repeated release callbacks for the same
   * page.
   */
  public int mLastReleasePosition = -1;
  public MainClassifyReviewResponse.ShowListBean mLocalVideoData;
  public boolean mShowUpload;

  //初始化标记 true:只有fragment初始化完成，才加载视频
  public boolean mInit;
  //欲选视频
  public int mInitPosition;
  //封面
  public View mGuideSetLayout;
  /**
   * Set true by playVideo when the selected item is shown behind the lock view, and false when it
   * plays unlocked or unLockVideo runs.
   */
  public boolean isBackFromLock;
  public View mBtnBg;
  public TextView mBtnSet;
  /**
   * Read and cleared by onCloseCallShowClick to decide whether a dismissed set-button guide is
   * passed to VpDZ.xs.
   */
  public boolean mGuideSetLayoutShow;
  //封面提示尖角
  public ImageView mIvLine;
  public ImageView mTvGuideSet;

  public IUploadPresenter mUploadPresenter;
  public LoadCallShowDataPresenter mLoadCallShowDataPresenter;

  public boolean mShowSetVideoAd;
  //插屏loading
  public View mLoadingViewForAd;
  public CallSetData mSetData;
  /**
   * While true, onResume and setUserVisibleHint do not resume playback; afterPermissionCheck
   * clears it.
   */
  public boolean mIsGettingPermission;
  public TextView mTvPreviewGuide;
  public ImageView mIvPreviewGuide;
  public boolean mCallShowPreviewGuideShowed;
  public boolean mIsShowDetail = true;
  public boolean mIsSetLockClick = false;
  /**
   * Page numbers whose cached data make up the FROM_DETAIL list, in the order given; for example
   * [2, 5] appends page 2 and then page 5.
   */
  public ArrayList<Integer> mPageRecordList = new ArrayList<>();
  public TextView mTxtAfterClick;
  public TextView mTxtAfterClickBottom;
  public LottieAnimationView ltImgAfterClick;

  public AnimatorSet mZoomAnimationSet;
  public RelativeLayout rlAfterClick;

  public LottieAnimationView mGuideUpAnimView;
  public View mGuideUpLayout;
  public View mBtnUpload;
  public CallShowItemView mCurrentCallShowItemView;
  /**
   * Polling thread that decides when to show the swipe-up guide; null when none has been started
   * or after stopCheckShowGuideUpThread.
   */
  public Thread mCheckShowGuideUpThread;
  /**
   * Loop flag of the polling thread; volatile because stopCheckShowGuideUpThread writes it on the
   * main thread while the polling thread reads it.
   */
  public volatile boolean enableCheck;
  /**
   * Set once an idle scroll leaves position 0; the polling thread treats it as a reason to keep
   * resetting its idle counter.
   */
  public boolean mHasScrollNext;
  /**
   * Another condition that keeps resetting the polling thread's idle counter while true.
   */
  public boolean PermissionStrongDialogShow;

  public long mResumeTime;
  public AnimationDrawable mDrawable;

  public long mStartTime;

  public boolean mFirstInCallShowDetail;
  public boolean fragmentDestroy;
  public long lastClickTime=0;


  /**
   * Request codes matched in onActivityResult: a contact pick leads to onPhoneNumberSelected, and
   * a successful default-dialer request retries setCallShow(null).
   */
  public static final int REQUEST_CODE_PICK_CONTACT = 1000;
  public static final int REQUEST_CODE_SET_DEFAULT_DIALER = 1001;
  public Disposable mPermissionDisposable;
  public bgTk mRxPermissions;

  public SuspensionWindowDialog mSuspensionWindowDialog;
  /**
   * Raised by setCallShow when the storage or system-settings check fails; onResume clears both
   * and retries setCallShow(null) before doing anything else.
   */
  public boolean  showJumpPermissionPageDialog =false;
  public boolean showJumpSystemPermissionSettingDialog = false;

  public String currentToastMessage="";

  public boolean loadState = false;

  public boolean ladyGuideEnter;
  public boolean showSetBtnFullScreenAd;
  /**
   * Static one-shot flags set from outside the instance; initView copies each into its instance
   * field and clears it, so only the next fragment to build its view sees it.
   */
  public static boolean ladyGuideEnterStatistics;
  public Runnable rewardBMaskRunnable;

  public boolean secondHomeGuideEnter;
  public static boolean secondGuideEnterStatistics;

  public Map<String, Integer> mLoadAdMap = new HashMap<>();

  /**
   * Two-character code saved with SpDataManager.setVideoDetailStatic: first digit 1 for a general
   * call show or 2 for a contact, second digit 3 for the video's own sound or 4 for the system
   * sound; the default 13 equals the code of setCallShow(false, false).
   */
  public String mShowDetailStatic = "13";

  public boolean showTime=true;

  public boolean mIsAdRewarAStyle;

  /**
   * Preferred over the argument in setCallShow(SetCallShowEvent); when both are null the
   * permission chain ends without effect.
   */
  public SetCallShowEvent mEvent;

  /**
   * Builds a FROM_CUSTOM instance around one local video; the upload flag is stored as a
   * Serializable and onCreate reads it back with getBoolean, defaulting to true when absent.
   */
  public static CallShowDetailFragment newInstanceFromCustom(MainClassifyReviewResponse.ShowListBean localVideoData,
      boolean showUpload) {
    CallShowDetailFragment fragment = new CallShowDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_FROM, FROM_CUSTOM);
    bundle.putSerializable(EXTRA_VIDEO_DATA, localVideoData);
    bundle.putSerializable(EXTRA_SHOW_UPLOAD, showUpload);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Factory without a page record, so a FROM_DETAIL instance starts with no cached items and
   * lazyLoad falls back to a network load; EXTRA_FIRST is absent and reads as false.
   */
  public static CallShowDetailFragment newInstance(int from, int type, int page, int position) {
    CallShowDetailFragment fragment = new CallShowDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_FROM, from);
    bundle.putInt(EXTRA_TYPE, type);
    bundle.putInt(EXTRA_PAGE, page);
    bundle.putInt(EXTRA_POSITION, position);
    fragment.setArguments(bundle);
    return fragment;
  }
  /**
   * Variant that also sets mFirst, which makes lazyLoad place the item with id 13084 at position
   * 0.
   */
  public static CallShowDetailFragment newInstance(int from, int type, int page, int position,
      ArrayList<Integer> pageRecord, boolean first) {
    CallShowDetailFragment fragment = new CallShowDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_FROM, from);
    bundle.putInt(EXTRA_TYPE, type);
    bundle.putInt(EXTRA_PAGE, page);
    bundle.putInt(EXTRA_POSITION, position);
    bundle.putIntegerArrayList(EXTRA_PAGE_RECORD, pageRecord);
    bundle.putBoolean(EXTRA_FIRST, first);
    fragment.setArguments(bundle);
    return fragment;
  }
  /**
   * Same as the previous factory without EXTRA_FIRST, so mFirst stays false.
   */
  public static CallShowDetailFragment newInstance(int from, int type, int page, int position,
      ArrayList<Integer> pageRecord) {
    CallShowDetailFragment fragment = new CallShowDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(EXTRA_FROM, from);
    bundle.putInt(EXTRA_TYPE, type);
    bundle.putInt(EXTRA_PAGE, page);
    bundle.putInt(EXTRA_POSITION, position);
    bundle.putIntegerArrayList(EXTRA_PAGE_RECORD, pageRecord);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments every field keeps its default, mFrom being FROM_DETAIL and the numbers 0.
    Bundle arguments = getArguments();
    if (arguments != null) {
      mFrom = arguments.getInt(EXTRA_FROM);
      mType = arguments.getInt(EXTRA_TYPE);
      mPage = arguments.getInt(EXTRA_PAGE);
      mFirst = arguments.getBoolean(EXTRA_FIRST);
      mInitPosition = arguments.getInt(EXTRA_POSITION);
      ArrayList<Integer> pageRecord = arguments.getIntegerArrayList(EXTRA_PAGE_RECORD);
      // Cleared first so that running onCreate again cannot append the same pages twice.
      mPageRecordList.clear();
      if (pageRecord != null && !pageRecord.isEmpty()) {
        mPageRecordList.addAll(pageRecord);
      }
      if (mFrom == FROM_CUSTOM) {
        mLocalVideoData = (MainClassifyReviewResponse.ShowListBean) arguments.getSerializable(EXTRA_VIDEO_DATA);
        mShowUpload = arguments.getBoolean(EXTRA_SHOW_UPLOAD, true);
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_call_show_detail;
  }

  @Override
  public void initImmersionBar() {
    // Keeps light status-bar text (dark font off), using status_bar_view as the status-bar spacer.
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .statusBarView(R.id.status_bar_view)
        .init();
  }

  @Override
  public void initView(View view) {
    mRecyclerView = view.findViewById(R.id.rv_call_show);
    mViewBack = view.findViewById(R.id.iv_back);
    mLoadingView = view.findViewById(R.id.progressBar);
    mGuideSetLayout = view.findViewById(R.id.rl_guide_set);
    mViewClose = view.findViewById(R.id.iv_close);
    mBtnBg = view.findViewById(R.id.btn_bg);
    mBtnSet = view.findViewById(R.id.btn_set);
    mIvLine = view.findViewById(R.id.iv_line);
    mTvGuideSet = view.findViewById(R.id.tv_guide_set);
    mContainerUploading = view.findViewById(R.id.container_uploading);
    mTvUploading = view.findViewById(R.id.tv_uploading);
    mBtnUpload = view.findViewById(R.id.tv_upload);
    mIvUploading = view.findViewById(R.id.iv_uploading);
    mLoadingViewForAd = view.findViewById(R.id.loading_view);
    mTvPreviewGuide = view.findViewById(R.id.tv_preview_guide);
    mIvPreviewGuide = view.findViewById(R.id.iv_preview_guide);
    mTxtAfterClick = view.findViewById(R.id.txt_after_click_context);
    mTxtAfterClickBottom = view.findViewById(R.id.txt_after_click_bottom);
    ltImgAfterClick = view.findViewById(R.id.lt_img_set_after_click);
    rlAfterClick = view.findViewById(R.id.rl_set_after_click);

    mStartTime = System.currentTimeMillis();
    if (mFrom == FROM_RECOMMEND) {
      mViewBack.setVisibility(View.GONE);
    }

    if (mFrom == FROM_CUSTOM && mShowUpload) {
      mBtnUpload.setVisibility(View.VISIBLE);
      // A second tap while the uploading container is visible does nothing, so the button cannot
      // start another upload during one.
      mBtnUpload.setOnClickListener(v -> {
        if (mContainerUploading.getVisibility() == View.VISIBLE) {
          return;
        }
        mUploadPresenter.uploadData(mLocalVideoData);
      });
    }

    // One player instance serves every page; playVideo moves it into the selected item's view
    // instead of creating one per item.
    mVideoPlayerView = new VideoPlayerView(getContext());
    mPagerLayoutManager = new PagerLayoutManager(getContext());
    // Paging callbacks drive playback: onInitComplete plays the seeded position, onPageSelected
    // switches the player to a new item, and onPageRelease masks the item leaving the screen.
    mPagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
      @Override
      public void onInitComplete() {
        playVideo(mLastSelectPosition);
      }

      @Override
      public void onPageRelease(boolean isNext, int position) {
        //过滤同一位置的重复释放
        if (mLastReleasePosition != position) {
          releaseVideo(position);
          mLastReleasePosition = position;
        }
      }

      @Override
      public void onPageSelected(int position) {
        //过滤同一位置的重复选中
        if (mLastSelectPosition != position) {
          //播放视频
          playVideo(position);
          mLastSelectPosition = position;
          // Selecting a new page also dismisses the swipe-up guide, exactly as a tap on it would.
          onGuideUpLayoutCLick();
        }
      }
    });
    mRecyclerView.setLayoutManager(mPagerLayoutManager);
    if (ladyGuideEnterStatistics) {
      ladyGuideEnterStatistics = false;
      ladyGuideEnter = true;
    }
    if (secondGuideEnterStatistics) {
      secondGuideEnterStatistics = false;
      secondHomeGuideEnter = true;
    }

    mViewBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackClick();
      }
    });

    mViewClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCloseCallShowClick();
      }
    });
  }

  /**
   * Both presenters are added to the base class list; lazyLoad returns early until
   * mLoadCallShowDataPresenter has been set here.
   */
  @Override
  public void createPresenter(List<BasePresenter> presenterList) {
    mLoadCallShowDataPresenter = new LoadCallShowDataPresenter(getActivity());
    presenterList.add(mLoadCallShowDataPresenter);
    mUploadPresenter = new IUploadPresenter(getContext());
    presenterList.add(mUploadPresenter);
  }

  /**
   * Loads items and starts the set-button pulse; lazyLoad may instead take effect from
   * setUserVisibleHint, whichever call first finds the presenter set and the page visible.
   */
  @Override
  public void initData() {
    lazyLoad();
    playZoomAnimation();
  }

  @Override
  public void initListener(View view) {

  }

  @Override
  public void loadAd(int position, int type, String key) {

  }

  /**
   * Presenter callback for a fetched page: for FROM_DETAIL the response is first passed in a
   * LoadNextDataRefreshEvent to XZFW.iL().pR, then the page's list is appended and the adapter
   * refreshed when the whole list is non-empty.
   */
  @Override
  public void onCallShowDataLoad(MainClassifyReviewResponse callShowBean) {
    if (callShowBean != null) {
      if (mFrom == FROM_DETAIL) {
        XZFW.iL().pR(new LoadNextDataRefreshEvent(callShowBean));
      }
      mLoading = false;
      List<MainClassifyReviewResponse.ShowListBean> videoList = callShowBean.getShowList();
      if (videoList != null) {
        ArrayList<MainClassifyReviewResponse.ShowListBean> shortVideoBeanArrayList = new ArrayList<>(videoList);
        // mPage advances only when the response carries a list, so a response without one leaves
        // the next request asking for the same page number.
        mPage++;
        mItemEntityList.addAll(shortVideoBeanArrayList);
        if (!mItemEntityList.isEmpty()) {
          notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Only the loading flag is cleared and mPage is unchanged, so the next loadNextPage asks for the
   * same page again.
   */
  @Override
  public void onLoadFail() {
    mLoading = false;
  }

  /**
   * Shows the swipe-up guide on the selected item on the UI thread, since the caller is the
   * polling thread; the pref is then saved as false so it shows once, and a second task hides it
   * after 6000 ms if still visible.
   */
  private void showGuideUpLayout() {
    ThreadPool.runUITask(new Runnable() {
      @Override
      public void run() {
        if(SpUtils.obtain().getBoolean("sp_show_guide_up", true)) {
          // When the selected item has no attached view it returns before touching the pref, so
          // the guide stays eligible for a later poll.
          View view = mPagerLayoutManager.findViewByPosition(mLastSelectPosition);
          if(view == null) {
            return;
          }
          mGuideUpLayout = view.findViewById(R.id.rl_guide_up);
          mGuideUpLayout.setVisibility(View.VISIBLE);
          mGuideUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              onGuideUpLayoutCLick();
            }
          });
          mGuideUpAnimView = mGuideUpLayout.findViewById(R.id.guide_anim);
          mGuideUpAnimView.playAnimation();
          SpUtils.obtain().save("sp_show_guide_up", false);

          ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
              if(mGuideUpLayout.getVisibility() == View.VISIBLE) {
                mGuideUpLayout.setVisibility(View.GONE);
              }
            }
          }, 6000);
        }
      }
    }, 0);

  }

  /**
   * Called on guide tap, on back and on every page selection; the set-button animation only runs
   * once mGuideUpLayout has been looked up, and the Lottie view is cancelled whenever it exists.
   */
  public void onGuideUpLayoutCLick() {
    if(mGuideUpLayout != null) {
      mGuideUpLayout.setVisibility(View.GONE);
      if(mCurrentCallShowItemView != null) {
        mCurrentCallShowItemView.btnSetShowPlayAnim();
      }
    }
    if(mGuideUpAnimView != null) {
      mGuideUpAnimView.cancelAnimation();
    }
  }

  /**
   * Starts a background poller only for the first page at initial position 0 inside
   * CallShowDetailActivity, and only while both prefs say the user has neither scrolled on nor
   * seen the guide; the null check on the field keeps it to one thread at a time.
   */
  private void startCheckShowGuideUpThread() {
    if(!SpUtils.obtain().getBoolean("sp_has_not_scroll_to_next", true)) {
      return;
    }
    if (!(getActivity() instanceof CallShowDetailActivity) || mPage != 1 || mInitPosition != 0) {
      return;
    }
    if (SpUtils.obtain().getBoolean("sp_show_guide_up", true)) {
      if (mCheckShowGuideUpThread == null) {
        mCheckShowGuideUpThread = new Thread(new Runnable() {
          @Override
          public void run() {
            // Ticks every 100 ms: count grows by one per tick and returns to 0 whenever the set
            // guide, the after-click layout, a scroll, the permission dialog or the lock ad view
            // is present. Starting undisturbed, the check count > 30 first passes on the 32nd
            // tick, about 3.2 s, and then shows the guide once and exits.
            enableCheck = true;
            int count = 0;
            while (enableCheck) {
              try {
                Thread.sleep(100);
                if ((mGuideSetLayout != null && mGuideSetLayout.getVisibility() == View.VISIBLE) ||
                    (rlAfterClick != null && rlAfterClick.getVisibility() == View.VISIBLE) ||
                    mHasScrollNext || PermissionStrongDialogShow) {
                  count = 0;
                } else if (mCurrentCallShowItemView != null && mCurrentCallShowItemView.isUnLockAdViewVisible()) {
                  count = 0;
                }
              } catch (InterruptedException e) {
                // An interrupt is only printed and the loop goes on; only enableCheck ends it.
                e.printStackTrace();
              }
              if (count > 30) {
                showGuideUpLayout();
                break;
              }
              count++;
            }

          }
        });
        mCheckShowGuideUpThread.start();
      }

    }
  }

  /**
   * Mirrors the start conditions so it only stops a thread the start method could have created;
   * clearing enableCheck ends the loop after its current tick, and nulling the field lets a later
   * onResume start a fresh thread.
   */
  private void stopCheckShowGuideUpThread() {
    if(!SpUtils.obtain().getBoolean("sp_has_not_scroll_to_next", true)) {
      return;
    }
    if (!(getActivity() instanceof CallShowDetailActivity) || mPage != 1 || mInitPosition != 0) {
      return;
    }
    if (SpUtils.obtain().getBoolean("sp_show_guide_up", true)) {
      if (mCheckShowGuideUpThread != null) {
        enableCheck = false;
        mCheckShowGuideUpThread = null;
      }
    }
  }

  @Override
  public void onError(Throwable e) {

  }

  /**
   * The shared player is destroyed and any live permission subscription disposed before the base
   * teardown; fragmentDestroy is set only afterwards.
   */
  @Override
  public void onDestroyView() {
    if (mVideoPlayerView != null) {
      mVideoPlayerView.destroy();
    }
    if (mPermissionDisposable != null && !mPermissionDisposable.isDisposed()) {
      mPermissionDisposable.dispose();
    }
    super.onDestroyView();
    fragmentDestroy = true;
  }

  /**
   * 判断是否拥有STORAGE权限
   */
  private boolean hasExternalStoragePermission() {
    // Tests write access by opening an output stream on fileName.txt in the external storage root
    // when media is mounted; an IOException gives false, and unmounted storage gives false without
    // trying.
    String state = Environment.getExternalStorageState();
    if ((Environment.MEDIA_MOUNTED.equals(state))) {
      //获取文件夹路径 注:没有此文件夹会抛异常
      File file = new File(Environment.getExternalStorageDirectory(), "fileName.txt");
      try {
        FileOutputStream fos = new FileOutputStream(file);
        return true;
      } catch (IOException e) {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * 判断是否拥有设置系统的权限
   */
  private boolean hasSystemSettingPermission() {
    // Below Android M there is no write-settings grant to check, so the result stays true.
    boolean isGranted = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      isGranted = Settings.System.canWrite(getActivity());
    }
    return isGranted;
  }

  /**
   * 列表中有任一权限未授予时返回true
   */
  private boolean checkPermission(List<String> permissions) {
    // Every entry is checked without stopping early; a null or empty list returns false.
    boolean hasDenied = false;
    if (permissions != null && permissions.size() != 0) {
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
          hasDenied = true;
        }
      }
    }
    return hasDenied;
  }

  /**
   * Buckets a duration in milliseconds into a range label; for example 20000 ms fails the 5 s and
   * 15 s tests and lands on 16～30秒, and 600000 ms is not under 10 minutes so it gets the last
   * label.
   */
  public static String getTimeValue(long time) {
    String timeValue;
    if (time < 5 * 1000L) {
      timeValue = "不足5秒";
    } else if (time < 15 * 1000L) {
      timeValue = "5~15秒";
    } else if (time < 30 * 1000L) {
      timeValue = "16～30秒";
    } else if (time < 60 * 1000L) {
      timeValue = "31～60秒";
    } else if (time < 3 * 60 * 1000L) {
      timeValue = "1～3分钟";
    } else if (time < 6 * 60 * 1000L) {
      timeValue = "3～6分钟";
    } else if (time < 10 * 60 * 1000L) {
      timeValue = "6～10分钟";
    } else {
      timeValue = "10分钟以上";
    }
    return timeValue;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  }

  /**
   * Always reports the back press as handled; while the after-click layout is visible nothing else
   * happens, otherwise onBackClick decides.
   */
  @Override
  public boolean onBackPressed() {
    if (rlAfterClick.getVisibility() == View.VISIBLE) {
      return true;
    }
    onBackClick();
    return true;
  }

  /**
   * Finds the first item whose video URL equals the event's URL and calls unlike on its view when
   * that view is attached; the loop stops at that first match even when its view is off screen.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void onLikeRemoveEvent(LikeRemoveEvent event) {
    if (mItemEntityList == null || mItemEntityList.isEmpty()) {
      return;
    }
    for (int i = 0; i < mItemEntityList.size(); i++) {
      if (TextUtils.equals(event.getVideoUrl(), mItemEntityList.get(i).getVideoUrl())) {
        View view = mPagerLayoutManager.findViewByPosition(i);
        if (view != null) {
          if (view.findViewById(R.id.call_show_item) instanceof CallShowItemView) {
            CallShowItemView callShowItemView = view.findViewById(R.id.call_show_item);
            callShowItemView.unlike();
          }
        }
        break;
      }
    }
  }

  public void onBackClick() {
    // A pending reward mask task is removed before anything else, even when the press is then
    // swallowed by a guide below.
    if (rewardBMaskRunnable != null) {
      ThreadPool.removeUITaskCallbacks(rewardBMaskRunnable);
      rewardBMaskRunnable = null;
    }

    // On the first entry the visible set guide blocks back entirely.
    if (mFirstInCallShowDetail) {
      if (mGuideSetLayout.getVisibility() == View.VISIBLE) {
        return;
      }
    }


    // A visible swipe-up guide consumes back by being dismissed.
    if(mGuideUpLayout != null && mGuideUpLayout.getVisibility() == View.VISIBLE) {
      onGuideUpLayoutCLick();
      return;
    }

    // Static flag on CallShowListFragment set just before backTo() leaves this page.
    CallShowListFragment.isBackFromCallShowDetail = true;
    backTo();
  }

  /**
   * Clears the first-click pref and, once the adapter exists, resets the lock-click flag, hides
   * the set guide and swaps the close button for back.
   */
  public void onSetCallShowClick() {
    if(SpDataManager.isFirstClickCallShowBtn()) {
      SpDataManager.setFirstClickCallShowBtn(false);
    }
    if (mCallShowDetailAdapter != null) {
      mIsSetLockClick = false;
      mGuideSetLayout.setVisibility(View.GONE);
      mViewClose.setVisibility(View.GONE);
      mViewBack.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same layout reset as onSetCallShowClick; when the set guide had been shown, fixed key and
   * value strings go to VpDZ.xs and the flag is cleared so this happens once per showing.
   */
  public void onCloseCallShowClick() {
    if (mCallShowDetailAdapter != null) {
      mGuideSetLayout.setVisibility(View.GONE);
      mViewClose.setVisibility(View.GONE);
      mViewBack.setVisibility(View.VISIBLE);
    }
    if (mGuideSetLayoutShow) {
      VpDZ.xs("CallshowSetBtnGuideLost", new String[]{"ifFirst", "firstin", "ifLost", "back"});
      mGuideSetLayoutShow = false;
    }
  }

  /**
   * Requests page mPage + 1 through the presenter, passing refresh on; for types 1001, 1, 4 and 2
   * a refresh first resets mPage to the page CallShowDataManager recorded. Example: recorded page
   * 3 with refresh gives mPage 3 and a request for page 4.
   */
  @Override
  public void loadNextPage(boolean refresh) {
    if (mFrom == FROM_LIKE || mFrom == FROM_CUSTOM) {
      return;
    }

    if (mLoading) {
      return;
    }

    mLoading = true;
    if (mLoadCallShowDataPresenter != null) {
      if (mType == 1001 || mType == 1 || mType == 4 || mType == 2) {
        if (refresh) {
          mPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
        }
      }
      mLoadCallShowDataPresenter.loadCallShowData(mType, mPage + 1, refresh);
    }

  }

  @Override
  public void onPageShow() {
    super.onPageShow();
    if (mFrom == FROM_RECOMMEND && !RechargeableWallpapersFragment.sLoadedFlag) {
      return;
    }
  }

  /**
   * Stops the guide poller and has CallShowDataManager save like data before the base pause, then
   * pauses the shared player and the ad view of the first visible item.
   */
  @Override
  public void onPause() {
    stopCheckShowGuideUpThread();
    CallShowDataManager.getInstance().saveLikeData2File();
    super.onPause();
    if (mVideoPlayerView != null) {
      mVideoPlayerView.pause();
    }
    // Any failure while finding the ad view is swallowed, so the pause itself is not interrupted
    // by it.
    try {
      int firstCompletelyVisiblePosition = mPagerLayoutManager.findFirstVisibleItemPosition();
      View view = mPagerLayoutManager.findViewByPosition(firstCompletelyVisiblePosition);
      if (view != null) {
        FrameLayout flAdParent = view.findViewById(R.id.fl_ad_parent);
        if (flAdParent != null) {
          View adView = flAdParent.findViewById(R.id.ad_ll_container);
          if (adView instanceof AdContainerView) {
            ((AdContainerView) adView).pauseAd();
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Only a fragment visible to the user reacts; a pause event pauses the shared player, any other
   * resumes it.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void onPauseVideoEvent(PauseVideoEvent event) {
    if (!getUserVisibleHint()) {
      return;
    }
    if (mVideoPlayerView != null) {
      if (event.isPause()) {
        mVideoPlayerView.pause();
      } else {
        mVideoPlayerView.resume();
      }
    }
  }

  /**
   * Returning from a permission page retries the set flow and returns early, skipping the poller
   * and the playback resume for this call.
   */
  @Override
  public void onResume() {
    super.onResume();
    if(showJumpPermissionPageDialog || showJumpSystemPermissionSettingDialog){
      showJumpPermissionPageDialog=false;
      showJumpSystemPermissionSettingDialog = false;
      setCallShow(null);
      return;
    }
    startCheckShowGuideUpThread();

    // Playback resumes only when visible and not mid permission request, and not while recommend
    // data is unloaded or the wallpaper page is flagged visible; a FROM_LIKE page ignores the
    // wallpaper flag.
    if (mVideoPlayerView != null && getUserVisibleHint() && !mIsGettingPermission) {
      if (mFrom == FROM_RECOMMEND && !RechargeableWallpapersFragment.sLoadedFlag) {
        return;
      }
      if (RechargeableWallpapersFragment.sVisibleFlag && mFrom != FROM_LIKE) {
        return;
      }
      mVideoPlayerView.resume();
    }
    try {
      int firstCompletelyVisiblePosition = mPagerLayoutManager.findFirstVisibleItemPosition();
      View view = mPagerLayoutManager.findViewByPosition(firstCompletelyVisiblePosition);
      if (view != null) {
        FrameLayout flAdParent = view.findViewById(R.id.fl_ad_parent);
        if (flAdParent != null) {
          View adView = flAdParent.findViewById(R.id.ad_ll_container);
          if (adView instanceof AdContainerView) {
            ((AdContainerView) adView).resumeAd();
          }
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Function codes 0 to 3 are accepted with no action, 4 unlocks the current tab, and any other
   * value is ignored.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void showFuncUnlockDialog(ShowFuncClickEvent event) {
    if (!getUserVisibleHint()) {
      return;
    }
    int function = event.getFunction();
    if (function == 0 || function == 1 || function == 2 || function == 3) {
    } else if (function == 4) {
      unLockVideo();
    }
  }

  /** This face plays no ads: the tap unlocks the tab's videos (type 1 hot, 1001 recommend). */
  private void unLockVideo() {
    if (mType == 1) {
      SpDataManager.setHotUnlockTrue();
    } else if (mType == 1001) {
      SpDataManager.setRecommendUnlockTrue();
    }
    if (mCurrentCallShowItemView != null) {
      mCurrentCallShowItemView.hideLockAdView();
    }
    // Cleared because the current item is no longer behind the lock.
    isBackFromLock = false;
  }

  /**
   * Pairs with showLoading, which downloadVideo calls when its target file does not exist yet.
   */
  @Override
  public void hideLoading() {
    if (mLoadingViewForAd != null) {
      mLoadingViewForAd.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading() {
    if (mLoadingViewForAd != null) {
      mLoadingViewForAd.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Forwards the preview flag to the adapter; events arriving before the adapter exists are
   * dropped.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void onCallShowPreviewEvent(CallShowPreviewEvent event) {
    if (mCallShowDetailAdapter != null) {
      mCallShowDetailAdapter.setShowPreview(event.isShowPreview());
    }
  }

  /**
   * Points the single shared player at the item's URL inside that item's view and starts async
   * preparation; item type 1 is the one whose view holds a CallShowItemView, and any other type
   * destroys the player instead.
   */
  private void playVideo(int position) {
    if (mPagerLayoutManager == null || mCallShowDetailAdapter == null) {
      return;
    }

    final int itemViewType = mCallShowDetailAdapter.getItemViewType(position);
    if (itemViewType == 1) {
      View view = mPagerLayoutManager.findViewByPosition(position);
      if (view != null) {
        if (view.findViewById(R.id.call_show_item) instanceof CallShowItemView) {
          CallShowItemView callShowItemView = view.findViewById(R.id.call_show_item);
          mCurrentCallShowItemView = callShowItemView;
          VideoPlayerView currentVideoPlayerView = mVideoPlayerView;

          // The player is detached from its previous parent before setVideoPlayerView hands it to
          // the new item, since an Android View can belong to only one parent.
          if ((currentVideoPlayerView.getParent()) instanceof ViewGroup) {
            ((ViewGroup) (currentVideoPlayerView.getParent())).removeView(currentVideoPlayerView);
          }
          callShowItemView.setVideoPlayerView(currentVideoPlayerView);

          String videoUrl = mCallShowDetailAdapter.getData().get(position).getVideoUrl();
          currentVideoPlayerView.setVideoPath(videoUrl);
          currentVideoPlayerView.setLooping(true);
          currentVideoPlayerView.setOnInfoListener(callShowItemView);
          // mMute is applied on every switch so the mute choice carries across pages.
          currentVideoPlayerView.setMute(mMute);
          currentVideoPlayerView.prepareAsync();
          currentVideoPlayerView.setType(mFrom);

          // Hot (1) and recommend (1001) tabs gate videos until unlocked: while fewer than five
          // URLs are recorded for the tab, each played URL is recorded and shown; after that
          // recorded URLs still play and others show the lock view. Example: with 5 URLs saved, a
          // new URL shows the lock and sets isBackFromLock; with 3 saved, the video plays and its
          // URL is saved as the fourth.
          if (mType == 1 || mType == 1001) {
            boolean unlock = true;
            //推荐/热门解锁态,直接设置为true
            if (mType == 1) {
              if (!SpDataManager.isHotUnlockTrue()) {
                unlock = false;
              }
            } else {
              if (!SpDataManager.isRecommendUnlockTrue()) {
                unlock = false;
              }
            }
            if (!unlock) {
              List<String> urlList = SpDataManager.getVideoUrlByTab(mType);
              // A null list counts as zero, so the first video of a locked tab always plays.
              int num = urlList == null ? 0 : urlList.size();
              PBka.xs("wsLog", "num:" + num + " tab type: " + mType);
              if (num < 5) {
                callShowItemView.hideLockAdView();
                isBackFromLock = false;
                PBka.xs("wsLog url", mCallShowDetailAdapter.getData().get(position).getVideoUrl());
                SpDataManager.saveVideoURLByTab(mType, mCallShowDetailAdapter.getData().get(position).getVideoUrl());
              } else if (urlList.contains(mCallShowDetailAdapter.getData().get(position).getVideoUrl())) {
                //已看过的视频 不锁屏
                callShowItemView.hideLockAdView();
                isBackFromLock = false;
              } else {
                callShowItemView.showLockAdView();
                isBackFromLock = true;
              }
            } else {
              callShowItemView.hideLockAdView();
              isBackFromLock = false;
            }
          }

          // Once prepared, the player pauses itself if the fragment is no longer visible or the
          // wallpaper page is flagged visible, except on FROM_LIKE pages, which keep playing.
          currentVideoPlayerView.setOnVideoPrepareListener(() -> {
            if (!getUserVisibleHint() || RechargeableWallpapersFragment.sVisibleFlag) {
              if (mFrom == FROM_LIKE) {
                return;
              }
              currentVideoPlayerView.pause();
            }
          });
        }
      }
    } else {
      mVideoPlayerView.destroy();
    }
  }

  /**
   * Leaves the player alone and only shows the mask on the item leaving view; the player is moved
   * away by the next playVideo.
   */
  private void releaseVideo(int position) {
    if (mPagerLayoutManager != null && mCallShowDetailAdapter != null) {
      final int itemViewType = mCallShowDetailAdapter.getItemViewType(position);
      if (itemViewType == 1) {
        View itemView = mPagerLayoutManager.findViewByPosition(position);
        if (itemView != null) {
          if (itemView.findViewById(R.id.call_show_item) instanceof CallShowItemView) {
            CallShowItemView callShowItemView = itemView.findViewById(R.id.call_show_item);
            callShowItemView.showMaskView(true);
          }
        }
      }
    }
  }

  /**
   * Falls back to position 0 before any selection; the adapter must already exist.
   */
  public MainClassifyReviewResponse.ShowListBean getLastShowItem() {
    return mCallShowDetailAdapter.getItem(mLastSelectPosition == -1 ? 0 : mLastSelectPosition);
  }

  /**
   * Each time the page becomes visible lazyLoad is retried and, for FROM_RECOMMEND, the right-back
   * guide dialog appears on the first visit ever; once mInit is set, playback follows visibility
   * with the same guards as onResume.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      lazyLoad();

      if (mFrom == FROM_RECOMMEND) {
        mResumeTime = System.currentTimeMillis();
        if (SpDataManager.isFirstInRecommendFragment()) {
          DialogFragment dialogFragment = RightBackGuideFragment.newInstance();
          FragmentManager fragmentManager = getFragmentManager();
          dialogFragment.show(fragmentManager, "rightBackGuideFragment");
          VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "rightBackGuideFragment");
          SpDataManager.setIsFirstInRecommendFragment();
        }
      }
    } else {
      if (mFrom == FROM_RECOMMEND) {
        System.currentTimeMillis();
      }
    }
    if (mInit && mVideoPlayerView != null) {
      if (isVisibleToUser && !mIsGettingPermission) {
        if (mFrom == FROM_RECOMMEND && !RechargeableWallpapersFragment.sLoadedFlag) {
          return;
        }
        if (RechargeableWallpapersFragment.sVisibleFlag && mFrom != FROM_LIKE) {
          return;
        }
        mVideoPlayerView.resume();
      } else {
        mVideoPlayerView.pause();
      }
    }
  }

  /**
   * Fills the list once: it needs the data presenter and a visible page, and mInit turns later
   * calls into no-ops. Items come from liked data, the single local video, the recorded pages for
   * FROM_DETAIL or cached pages 1..mPage otherwise; if nothing is cached a network load starts
   * whose first page depends on mType.
   */
  private void lazyLoad() {
    if (mLoadCallShowDataPresenter == null) {
      return;
    }
    if (!mInit && getUserVisibleHint()) { //fragment 切换到可视状态
      mInit = true;

      if (mFrom == FROM_LIKE) {
        mItemEntityList.addAll(CallShowDataManager.getInstance().getLikeData());
      } else if (mFrom == FROM_CUSTOM) {
        mItemEntityList.add(mLocalVideoData);
      } else if (mFrom == FROM_DETAIL) {
        for (Integer page : mPageRecordList) {
          List<MainClassifyReviewResponse.ShowListBean> callShowData = CallShowDataManager.getInstance().getCallShowData(
                  mType, page);
          if (callShowData != null) {
            mItemEntityList.addAll(callShowData);
          }
        }
      } else {
        // For example mPage 3 appends cached pages 1, 2 and 3, skipping any page with no cached
        // data.
        for (int i = 1; i <= mPage; i++) {
          List<MainClassifyReviewResponse.ShowListBean> callShowData = CallShowDataManager.getInstance().getCallShowData(
                  mType, i);
          if (callShowData != null) {
            mItemEntityList.addAll(callShowData);
          }
        }
      }

      if (!mItemEntityList.isEmpty()) {
        // With mFirst set, the item with id 13084 goes first: an existing first item with that id
        // gets the local cache_videos paths, otherwise a new item with those paths and a random
        // like count in [10000000, 20000000) is inserted at index 0.
        if (mFirst) {// first video is new video
          MainClassifyReviewResponse.ShowListBean showListBean = mItemEntityList.get(0);
            if (showListBean.getId() == 13084) {
                showListBean.setVideoUrl("cache_videos/4d3bdc04ee07378e0325bc428f5cba30.mp4");
                showListBean.setVoiceUrl("cache_videos/4d3bdc04ee07378e0325bc428f5cba30.mp3");
            } else {
              int likeCount = ThreadLocalRandom.current().nextInt(10000000, 20000000);
              MainClassifyReviewResponse.ShowListBean newBean = new MainClassifyReviewResponse.ShowListBean();
              newBean.setId(13084);
              newBean.setAuthor("");
              newBean.setTitle("你是我心中永远的痛");
              newBean.setLikeCount(likeCount);
              newBean.setVideoUrl("cache_videos/4d3bdc04ee07378e0325bc428f5cba30.mp4");
              newBean.setVoiceUrl("cache_videos/4d3bdc04ee07378e0325bc428f5cba30.mp3");
              mItemEntityList.add(0, newBean);
            }
        }
        notifyDataSetChanged();
      } else {
        // For 1001 and 2, a recorded page above 3 restarts from mPage = recorded % 2 without
        // refresh, e.g. recorded 7 gives mPage 1 and a request for page 2; otherwise refresh mode
        // makes loadNextPage take the recorded page again, e.g. recorded 2 requests page 3.
        if (mType == 1001) {
          int currentPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
          if (currentPage > 3) {
            mPage = (int) Math.ceil(currentPage % 2);
            loadNextPage(false);
          } else {
            mPage = currentPage;
            mPage--;
            loadNextPage(true);
          }
        } else if (mType == 1) {
          // Type 1 always refreshes from the recorded page, so recorded 4 requests page 5.
          mPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
          loadNextPage(true);
        } else if (mType == 2) {
          int currentPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
          if (currentPage > 3) {
            mPage = (int) Math.ceil(currentPage % 2);
            loadNextPage(false);
          } else {
            mPage = currentPage;
            mPage--;
            loadNextPage(true);
          }
        } else if (mType == 4) {
          // Type 4 uses the threshold 8 and modulus 7: recorded 10 gives mPage 3 and a request for
          // page 4.
          int currentPage = CallShowDataManager.getInstance().getRecordCallShowPage(mType);
          if (currentPage > 8) {
            mPage = (int) Math.ceil(currentPage % 7);
            loadNextPage(false);
          } else {
            mPage = currentPage;
            mPage--;
            loadNextPage(true);
          }
        } else {
          // Other types step back one so the request repeats the current number, e.g. mPage 2
          // becomes 1 and page 2 is requested.
          mPage--;
          loadNextPage(false);
        }
      }
      // Runs with the first fill, whether or not anything was cached.
      SpDataManager.setFirstCallShowPlayPageShowFalse();
    }
  }

  /**
   * Only clears the first-unlock pref when it is still set.
   */
  private void showAdUnlockDialog(OosC item, String reSetPos) {
    if (SpDataManager.isFirstvideoUnlockShowShow()) {
      SpDataManager.setFirstvideoUnlockShowFalse();
    }
  }

  /**
   * Consumes the one-shot showSetBtnFullScreenAd flag and, the first time, clears the
   * setting-toast pref.
   */
  private void showSetBtnAdToast() {
    if (showSetBtnFullScreenAd) {
      showSetBtnFullScreenAd = false;
      if (SpDataManager.isFirstCallshowSettingToastShow()) {
        SpDataManager.setFirstCallshowSettingToastShowFalse();
      }
    }
  }

  /**
   * Only sets loadState the first time it runs.
   */
  private void showSetVideoAd(OosC item) {
    if (!loadState) {
      loadState = true;
    }
  }

  /**
   * The first call builds the adapter around mItemEntityList, clamps mInitPosition into range (12
   * with 10 items becomes 0), seeds mLastSelectPosition, marks the currently set call show,
   * scrolls before attaching and hides the spinner; later calls only refresh the existing adapter.
   */
  private void notifyDataSetChanged() {
    if (mCallShowDetailAdapter == null) {
      if (mInitPosition >= mItemEntityList.size()) {
        mInitPosition = 0;
      }

      mLastSelectPosition = mInitPosition;
      mCallShowDetailAdapter = new CallShowDetailAdapter(mItemEntityList);
      mCallShowDetailAdapter.setCallShowDetailAdapterListener(CallShowDetailFragment.this);
      if (mFrom == FROM_CUSTOM) {
        mCallShowDetailAdapter.setUploading(mShowUpload);
      }
      setCallShowSuccessEvent(null);
      mRecyclerView.scrollToPosition(mInitPosition);
      mRecyclerView.setAdapter(mCallShowDetailAdapter);
      mLoadingView.setVisibility(View.GONE);

      // While the user has never moved on, an idle scroll that leaves position 0 clears
      // sp_has_not_scroll_to_next and sets mHasScrollNext, which keeps the guide poller's counter
      // at zero.
      if(SpUtils.obtain().getBoolean("sp_has_not_scroll_to_next", true)) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              PagerLayoutManager pagerLayoutManager = (PagerLayoutManager) mRecyclerView.getLayoutManager();
              int i = pagerLayoutManager.findFirstVisibleItemPosition();
              if (i != 0) {
                if(SpUtils.obtain().getBoolean("sp_has_not_scroll_to_next", true)) {
                  SpUtils.obtain().save("sp_has_not_scroll_to_next", false);
                }
                mHasScrollNext = true;
              }
            }
          }
        });
      }
    } else {
      if (mFrom == FROM_CUSTOM) {
        mCallShowDetailAdapter.setUploading(mShowUpload);
      }
      mCallShowDetailAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The upload progress container and the upload button always share one visibility here.
   */
  @Override
  public void showUploading(boolean visible) {
    final int vis = visible ? View.VISIBLE : View.GONE;
    mContainerUploading.setVisibility(vis);
    mBtnUpload.setVisibility(vis);
  }

  /**
   * Failure shows a toast and brings the button back; success swaps icon and text, hides the
   * button, clears the adapter's uploading state and shows the preview group when the view at the
   * last position is itself a CallShowItemView.
   */
  @Override
  public void onUploadResult(boolean success) {
    if (!success) {
      showToast("上传失败");
      mContainerUploading.setVisibility(View.GONE);
      mBtnUpload.setVisibility(View.VISIBLE);
      return;
    }
    mIvUploading.setImageResource(R.drawable.ic_upload_success);
    mTvUploading.setText("上传成功");
    mBtnUpload.setVisibility(View.GONE);
    mCallShowDetailAdapter.setUploading(false);
    View view = mPagerLayoutManager.findViewByPosition(mItemEntityList.size() - 1);
    if (view instanceof CallShowItemView) {
      CallShowItemView callShowItemView = (CallShowItemView) view;
      callShowItemView.setCallPreviewGroupVisible(true);
    }
  }

  /**
   * Also called directly with null from notifyDataSetChanged, when only the adapter's current
   * call-show URL is set; a real event also refreshes the button text of the selected item.
   * Nothing happens while no call show has been saved.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void setCallShowSuccessEvent(CallShowSetSuccessEvent event) {
    CallSetData callSetData = SpDataManager.getCallShowData();
    if (callSetData == null || callSetData.getInfo() == null) {
      return;
    }
    if (mCallShowDetailAdapter != null) {
      mCallShowDetailAdapter.setCurrentCallShowUrl(callSetData.getInfo().getVideoUrl());
      if (event != null) {
        View view = mPagerLayoutManager.findViewByPosition(mLastSelectPosition);
        if (view != null) {
          if (view.findViewById(R.id.call_show_item) instanceof CallShowItemView) {
            CallShowItemView callShowItemView = view.findViewById(R.id.call_show_item);
            callShowItemView.updateBtnText();
          }
        }
      }
    }


  }

  /**
   * Routes the guide-card event to the same handling as a set tap.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void GuideCardToSetCallShow(GuideCardToSetCallShowEvent event) {
    onSetCallShowClick();
  }

  /**
   * isSetting events act like a back press; otherwise the event's video URL goes to
   * checkWidowPermissions, directly when hasPermission is true or after the user confirms
   * SuspensionWindowDialog. Any earlier dialog is dismissed first so only one is open.
   */
  @dzof(threadMode = ThreadMode.MAIN)
  public void onSetCallAnimEvent(final SetCallAnimEvent event) {
    if (event == null) {
      return;
    }
    if (event.isSetting) {
      onBackClick();
    } else {
      final String videoUrl = event.mCallShowData.getVideoUrl();
      PBka.xs("onSetCallAnimEvent","videoUrl = "+videoUrl);
      if (hasPermission(getContext())){

        checkWidowPermissions(videoUrl);
      }else{
        //弹框
        if(mSuspensionWindowDialog!=null){
          mSuspensionWindowDialog.dismissAllowingStateLoss();
        }
        mSuspensionWindowDialog = SuspensionWindowDialog.newInstance();
        mSuspensionWindowDialog.setListener(new SuspensionWindowDialog.SuspensionWindowListener() {
          @Override
          public void onConfirm() {
            checkWidowPermissions(videoUrl);
          }
  
          @Override
          public void onCancel() {
  
          }
        });
        mSuspensionWindowDialog.show(getFragmentManager(), "SuspensionWindowDialog");

      }


    }
  }

  /**
   * Returns Flm.xs for SYSTEM_ALERT_WINDOW with the given context.
   */
  public boolean hasPermission(Context context){
    return Flm.xs(context, Manifest.permission.SYSTEM_ALERT_WINDOW);

  }

  /**
   * Builds a Flm for SYSTEM_ALERT_WINDOW with two callbacks: on a true newlyGranted the first
   * passes a non-empty URL to eoM.xs and toasts that the charging animation is applied, else
   * toasts that the floating-window grant is needed; the second opens this app's system details
   * page when deniedForever is true and shows the same hint either way.
   */
  private void checkWidowPermissions(String videoUrl){
    final Flm permissionHelper = Flm.xs(getContext());
    permissionHelper.xs(Manifest.permission.SYSTEM_ALERT_WINDOW);
    permissionHelper.xs(new dcM() {
      @Override
      public void pR(List<String> permissions, boolean newlyGranted) {
        if (newlyGranted) {
          if(!TextUtils.isEmpty(videoUrl)){
            eoM.xs(videoUrl);
          }

          Toast.makeText(getContext(), "充电动画已应用", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(getContext(),"应用充电动画需要授予悬浮窗权限",Toast.LENGTH_SHORT).show();
        }
      }


      @Override
      public void xs(List<String> permissions, boolean deniedForever) {
        hwX.xs(this, permissions, deniedForever);
        if(deniedForever){
          Uri packageURI = Uri.parse("package:"+getContext().getPackageName());
          Intent  intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
          getContext().startActivity(intent);
          Toast.makeText(getContext(),"应用充电动画需要授予悬浮窗权限",Toast.LENGTH_SHORT).show();
        }else{
          Toast.makeText(getContext(),"应用充电动画需要授予悬浮窗权限",Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * Ends the permission phase and stores the event's data in mSetData, creating it when needed;
   * only on the first set ever (pref sp_fir_set_show) it applies that data as a general call show
   * with the video's own sound and passes a NotificationNotifyEvent to XZFW.iL().pR.
   */
  private void afterPermissionCheck(final SetCallShowEvent event) {
    Log.e("test", "============> afterPermissionCheck");
    mIsGettingPermission = false;
    Log.e("test", "=====> continue");
    if (mSetData == null) {
      mSetData = new CallSetData();
    }

    mSetData.setInfo(event.mCallShowData);

    if (SpUtils.obtain().getBoolean("sp_fir_set_show", true)) {
      SpUtils.obtain().save("sp_fir_set_show", false);
      setCallShow(false, false);
      SpDataManager.hasShowSuccessfulDialog();
      XZFW.iL().pR(new NotificationNotifyEvent());
    }
  }

  /**
   * Sets the selected item's voice as the default ringtone; the file is named <external
   * storage>/CallShowVoice/<title>.<URL extension>, e.g. a URL ending abc.mp3 with title Rain
   * gives CallShowVoice/Rain.mp3. An existing file is used at once, otherwise the task goes to
   * fzy.xs().xs and its success callback builds the File from task.kE(); any exception is dropped.
   */
  private void setVoice() {
    View view = mPagerLayoutManager.findViewByPosition(mLastSelectPosition);
    if (view != null) {
      if (view.findViewById(R.id.call_show_item) instanceof CallShowItemView) {
        CallShowItemView callShowItemView = view.findViewById(R.id.call_show_item);
        MainClassifyReviewResponse.ShowListBean callShowData = callShowItemView.getCallShowData();
        if (callShowData == null) {
          return;
        }
        String voiceUrl = callShowData.getVoiceUrl();
        PBka.xs("wsLog", callShowData.getTitle());
        if (!TextUtils.isEmpty(voiceUrl)) {
          rAk task = new rAk();
          task.iL(voiceUrl);
          try {
            String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            String[] strings = voiceUrl.split("/");
            String name = strings[strings.length - 1];
            String[] split = name.split("\\.");
            String name1 = split[split.length - 1];
            final String path = PATH + File.separator + "CallShowVoice" + File.separator + callShowData.getTitle()
                    + "." + name1;
            File file = new File(path);
            if (file.exists()) {
              RingtoneHelper.setRingtone(getActivity(), RingtoneManager.TYPE_RINGTONE, file, null);
            } else {
              task.RA(path);
              fzy.xs().xs(task, new uyf<rAk>() {
                @Override
                public void xs(rAk o) {
                  RingtoneHelper.setRingtone(getActivity(), RingtoneManager.TYPE_RINGTONE, new File(o.kE()),
                          null);
                }

                @Override
                public void xs(Throwable throwable) {
                  super.xs(throwable);
                }

                @Override
                public void xs(long progress, long max) {
                }
              });
            }
          } catch (Exception e) {
          }
        }
      }
    }
  }

  /**
   * flag picks the external storage root, otherwise the app's external cache directory, with
   * target <root>/WallPaper/<last URL segment>. An existing file calls callback.xs(task)
   * synchronously; otherwise the loading overlay is shown and the task goes to fzy.xs().xs with
   * the same callback.
   */
  private void downloadVideo(boolean flag, uyf callback) {
    rAk task = new rAk();
    MainClassifyReviewResponse.ShowListBean showListBean = mCallShowDetailAdapter.getItem(mLastSelectPosition);
    String PATH = flag ? Environment.getExternalStorageDirectory().getAbsolutePath()
            : getContext().getExternalCacheDir().getAbsolutePath();
    String[] strings = showListBean.getVideoUrl().split("/");
    String name = strings[strings.length - 1];
    final String path = PATH + File.separator + "WallPaper" + File.separator + name;
    File file = new File(path);
    task.RA(path);
    task.iL(showListBean.getVideoUrl());
    if (file.exists()) {
      callback.xs(task);
    } else {
      showLoading();
      fzy.xs().xs(task, callback);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // The picked contact is read for HAS_PHONE_NUMBER and _ID; when the flag is "1" its phone
      // rows are scanned and the last number kept. A cancelled pick or a contact without numbers
      // reaches onPhoneNumberSelected with an empty string.
      case REQUEST_CODE_PICK_CONTACT:
        String phoneNumber = "";
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
          Uri contactData = data.getData();
          if (contactData == null) {
            onPhoneNumberSelected(null);
            return;
          }
          Cursor c = getContext().getContentResolver().query(contactData, null, null, null, null);
          if (c.moveToNext()) {
            String has_phone_number = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String contact_id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
            if (TextUtils.equals("1", has_phone_number)) {
              Cursor phone = getContext().getContentResolver().query(
                      ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                      ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contact_id}, null);
              while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
              }
              phone.close();
            }
          }
          c.close();
        }
        onPhoneNumberSelected(phoneNumber);
        break;
      case REQUEST_CODE_SET_DEFAULT_DIALER:
        // A successful default-dialer request re-enters the permission chain with no new event.
        if (resultCode == Activity.RESULT_OK) {
          setCallShow(null);
        }
        break;
    }
  }

  /**
   * Empty or null numbers only show a toast; otherwise the number is stored on mSetData, created
   * when needed.
   */
  public void onPhoneNumberSelected(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber)) {
      showToast("没有选择任何号码");
      return;
    }
    if (mSetData == null) {
      mSetData = new CallSetData();
    }
    mSetData.setPhoneNumber(phoneNumber);
  }

  /**
   * Applies mSetData, which must hold info: a general call show is saved through SpDataManager and
   * a CallShowSetSuccessEvent passed to XZFW.iL().pR, while a contact one saves the video URL
   * under the number with spaces removed, e.g. "12 34" becomes "1234". Unless the system sound is
   * chosen, the voice file then becomes the default or the contact ringtone.
   */
  private void setCallShow(boolean isBindContact, boolean useSystemSound) {
    // For example (false, true) gives 14 and (true, false) gives 23.
    mShowDetailStatic = isBindContact ? "2" : "1";
    mShowDetailStatic = mShowDetailStatic + (useSystemSound ? "4" : "3");
    SpDataManager.setVideoDetailStatic(mShowDetailStatic);
    if (!isBindContact) {
      mSetData.setPhoneNumber(null);
    }
    mSetData.setUseSystemSound(useSystemSound);

    if (!isBindContact) {
      //设置通用来电秀
      SpDataManager.setCallShowOn(true);
      SpDataManager.setCallShowData(mSetData);
      XZFW.iL().pR(new CallShowSetSuccessEvent());
    } else {
      //具体联系人来电秀
      String phoneNumber = mSetData.phoneNumber;
      if (phoneNumber != null) {
        SpDataManager.saveVideoUrlByNumber(phoneNumber.replace(" ", ""), mSetData.getInfo().getVideoUrl());
      }
    }

    final String voiceUrl = mSetData.getInfo().getVoiceUrl();
    if (!TextUtils.isEmpty(voiceUrl) && !useSystemSound) {
      rAk task = new rAk();
      task.iL(voiceUrl);
      try{
        String PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] strings = voiceUrl.split("/");
        String name = strings[strings.length - 1];
        String[] split = name.split("\\.");
        String name1 = split[split.length - 1];
        // Same path rule as setVoice but titled from mSetData; an existing file and one delivered
        // through the task callback pick the default or contact ringtone in the same way.
        final String path = PATH + File.separator + "CallShowVoice" + File.separator + mSetData.getInfo().getTitle()
                + "." + name1;
        File file = new File(path);
        if (file.exists()) {
          if (!isBindContact) {
            // 设置系统默认铃声
            RingtoneHelper.setRingtone(getActivity(), RingtoneManager.TYPE_RINGTONE, file, null);
          } else {
            // 设置 联系人铃声
            RingtoneHelper.setRing(getActivity(), path, mSetData.phoneNumber);
          }
        } else {
          task.RA(path);
          fzy.xs().xs(task, new uyf<rAk>() {
            @Override
            public void xs(rAk task) {
              if (!isBindContact) {
                // 设置系统默认铃声
                RingtoneHelper
                        .setRingtone(getActivity(), RingtoneManager.TYPE_RINGTONE, new File(task.kE()), null);
              } else {
                // 设置 联系人铃声
                RingtoneHelper
                        .setRing(getActivity(), task.kE(), mSetData.phoneNumber);
              }
            }

            @Override
            public void xs(Throwable throwable) {
              super.xs(throwable);
            }

            @Override
            public void xs(long progress, long max) {
            }
          });
        }
      } catch (Exception e){

      }

    }


  }

  /**
   * Checks run in order, storage then system settings, and the first failure only sets its flag
   * for onResume to retry with null. When both pass, mEvent wins over the argument, and with
   * neither the call does nothing.
   */
  private void setCallShow(SetCallShowEvent event) {
    if (!hasExternalStoragePermission()) {
      showJumpPermissionPageDialog = true;
    } else if (!hasSystemSettingPermission()) {
      showJumpSystemPermissionSettingDialog = true;
    } else if (mEvent != null || event != null) {
      afterPermissionCheck((mEvent!= null) ? mEvent : event);
    }
  }

  /**
   * Pulses mBtnSet to 1.15 times its size in 300 ms and back in 300 ms, restarting from
   * onAnimationEnd while the fragment has an activity, so one cycle lasts 600 ms; an earlier set
   * is cancelled first.
   */
  public void playZoomAnimation() {
    if (mZoomAnimationSet != null) {
      mZoomAnimationSet.cancel();
    }
    mZoomAnimationSet = null;

    PropertyValuesHolder scaleXFront = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
    PropertyValuesHolder scaleYFront = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
    ObjectAnimator scaleAnimationFront = ObjectAnimator.ofPropertyValuesHolder(mBtnSet, scaleXFront, scaleYFront);
    scaleAnimationFront.setDuration(300);

    PropertyValuesHolder scaleXBack = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1);
    PropertyValuesHolder scaleYBack = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1);
    ObjectAnimator scaleAnimationBack = ObjectAnimator.ofPropertyValuesHolder(mBtnSet, scaleXBack, scaleYBack);
    scaleAnimationBack.setDuration(300);

    mZoomAnimationSet = new AnimatorSet();
    mZoomAnimationSet.play(scaleAnimationFront).before(scaleAnimationBack);
    mZoomAnimationSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        //循环播放
        if (getActivity() != null) {
          mZoomAnimationSet.start();
        }
      }
    });
    mZoomAnimationSet.start();
  }

  public void stopZoomAnimation() {
    if (mZoomAnimationSet != null) {
      mZoomAnimationSet.cancel();
    }
  }
}
