/*
 * A template for a dialog body: createView runs loadVariant, inflates the chosen layout with the
 * host's activity, then runs bindViews, populateViews and applyViewState. Those hooks do nothing
 * here and are for subclasses to fill. state should be set before createView, because loadVariant
 * runs first and reads it. Any view using this object as click listener dismisses the host unless
 * a subclass overrides onClick.
 */
package com.qq.e.comm.cfg.scda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facecm.xy.bean.CoinResultAdBean;
import com.ui.AdContainerView;

/**
 * Body of a coin-result style dialog held by a {@link DialogHost}: inflates its layout (the
 * variant chosen from the state), binds and fills its views, styles the ad slot and releases its
 * animations. P is the state the host hands over (e.g. {@link DialogModel.Params}), M its config bean.
 */
public abstract class BaseDialog<P, M> implements View.OnClickListener {

    public final CoinResultAdBean bean;
    public final DialogHost dialog;
    /** State handed over by the host before {@link #createView}; may stay null. */
    public P state;

    public BaseDialog(CoinResultAdBean bean, DialogHost dialog) {
        this.bean = bean;
        this.dialog = dialog;
    }

    /** The outer layout of the dialog. */
    public abstract int getLayoutId();

    public abstract Class<M> getBeanClass();

    /** The content layout for the current variant; the outer layout by default. */
    public int getLayoutVariantId() {
        return getLayoutId();
    }

    /** Reads the variant from {@link #state}; subclasses read their own fields from it. */
    public void loadVariant() {
    }

    /** Inflates the variant layout and runs bind, fill and the ad style in that order. */
    public View createView(ViewGroup parent, AdContainerView ad) {
        loadVariant();
        // Inflating against the parent with attachToRoot false gives the root its layout params
        // without adding it. The cast requires the variant's root to be a ViewGroup.
        ViewGroup root = (ViewGroup) LayoutInflater.from(dialog.getActivity()).inflate(getLayoutVariantId(), parent, false);
        bindViews(root);
        populateViews();
        // The status code is null when the view is created, so overrides must accept null.
        applyViewState(null, ad);
        return root;
    }

    public void bindViews(ViewGroup rootViewGroup) {
    }

    public void populateViews() {
    }

    public void applyViewState(Object statusCode, AdContainerView ad) {
    }

    /** Paddings of the ad slot: {left, top, right, bottom, corner} in dp. */
    public int[] getPaddings() {
        // All zeros: no padding and square corners unless a subclass overrides this.
        return new int[]{0, 0, 0, 0, 0};
    }

    public int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Any other click closes the dialog. */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public void releaseAnimations() {
    }
}
