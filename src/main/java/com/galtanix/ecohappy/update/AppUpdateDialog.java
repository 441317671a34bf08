/*
 * Shows a non-cancelable upgrade dialog built from Bugly Beta's upgrade info, with title, feature
 * text, a download button and a close button that is hidden when the upgrade type is 2.
 * onCreateView fetches the info and, if there is none, dismisses itself without a view; otherwise
 * initView binds the views and registers a download listener. The listener swaps the button for a
 * progress bar while status is 2 and brings the button back when the download completes or fails.
 * onDestroyView unregisters that listener.
 */
package com.galtanix.ecohappy.update;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.AYE;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.fSO;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class AppUpdateDialog extends DialogFragment implements View.OnClickListener {

    public TextView       featureView;
    public TextView       downloadButton;
    public ImageView      closeButton;
    public TextView       titleView;
    public ProgressBar    progressBar;
    public TextView       progressText;
    public RelativeLayout downloadLayout;
    public UpgradeInfo    upgradeInfo;

    /**
     * The argument bundle is empty, and this class never reads it back.
     */
    public static AppUpdateDialog newInstance() {
        Bundle           args   = new Bundle();
        AppUpdateDialog fragment = new AppUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
        // Back presses and outside taps cannot dismiss the dialog, so the user leaves through the
        // close button when it is shown.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Stored in a field because initView and the listener read it. A null result means there
        // is no upgrade, so the dialog removes itself and returns no view.
        upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_app_upgrade, container, false);
        initView(view);
        return view;
    }

    /**
     * Expects upgradeInfo to be non-null, which onCreateView ensures before calling it.
     */
    public final void initView(View view) {
        featureView = view.findViewById(R.id.feature);
        titleView = view.findViewById(R.id.tv_title);
        downloadButton = view.findViewById(R.id.download);
        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.progress);
        downloadLayout = view.findViewById(R.id.layout_download);
        closeButton = view.findViewById(R.id.close);
        downloadButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (upgradeInfo.upgradeType == 2) {
            //强制弹窗
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        titleView.setText(upgradeInfo.title);
        featureView.setText(upgradeInfo.newFeature);

        // Registered on every view creation and removed in onDestroyView, so the callbacks stop
        // before the views they update are gone.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                // status 2: download in progress
                if (task.getStatus() == 2) {
                    // The swap happens only on the first progress report, while the button is
                    // still visible.
                    if (downloadButton.getVisibility() == View.VISIBLE) {
                        downloadButton.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.VISIBLE);
                    }
                    progressBar.setMax((int) task.getTotalLength());
                    progressBar.setProgress((int) task.getSavedLength());
                    // Uses long arithmetic that truncates: 3,500,000 of 7,000,000 bytes gives
                    // 350,000,000 / 7,000,000 = 50, shown as "50%".
                    progressText.setText(task.getSavedLength() * 100 / task.getTotalLength() + "%");
                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.GONE);
                // The button still calls Beta.startDownload on click; only its text changes.
                downloadButton.setText("下载完成,点击安装");
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                fSO.xs("下载失败");
                downloadButton.setVisibility(View.VISIBLE);
                // The restored button works as a retry through the same download click path.
                downloadButton.setText("重新下载");
                downloadLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                // start download function
                Beta.startDownload();
                break;

            case R.id.close:
                XZFW.iL().pR(new AYE());
                // The state-loss variant still dismisses if the host state has already been saved.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Beta.unregisterDownloadListener();
    }
}
