/*
 * Shows a full-screen dialog that plays a looping Lottie loading animation and cannot be closed by
 * touching outside it; the style is chosen in onCreate and the animation starts as soon as
 * initView finds the view.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;

public class LoadingFragment extends BaseDialogFragment {

    public LottieAnimationView animationView;

    @Override
    public int getLayoutId() {
        return R.layout.staywhile;
    }
    @Override
    public void initView(View v) {
        getDialog().setCanceledOnTouchOutside(false);
        animationView = v.findViewById(R.id.animation_view);
        // Lottie reads the images that loading.json refers to from the loadingimages assets
        // folder.
        animationView.setImageAssetsFolder("loadingimages");
        animationView.setAnimation("loading.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate and not in initView.
        setStyle(STYLE_NORMAL, R.style.fullScreenDialogStyle);
    }
}
