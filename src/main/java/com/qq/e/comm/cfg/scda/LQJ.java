/*
 * Each helper looks up the view under itemView by id at call time and returns this, so calls
 * chain. The casts throw ClassCastException when the id names a different view type. An id that is
 * not found makes the call throw NullPointerException.
 */
package com.qq.e.comm.cfg.scda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

/**
 * View holder of the QYD adapters with shortcuts by view id: xs(id) finds the view; xs(id, text)
 * sets text; xs(id, color) sets the background colour; xs(id, shown) VISIBLE/GONE;
 * pR(id, shown) VISIBLE/INVISIBLE; RA(id, res) sets an image; iL(id, color) sets the text colour.
 */
public class LQJ extends RecyclerView.ViewHolder {

    public LQJ(View itemView) {
        super(itemView);
    }

    public View xs(int viewId) {
        return itemView.findViewById(viewId);
    }

    public LQJ xs(int viewId, CharSequence text) {
        ((TextView) xs(viewId)).setText(text);
        return this;
    }

    /**
     * The argument is a colour int, not a colour resource id.
     */
    public LQJ xs(int viewId, int color) {
        xs(viewId).setBackgroundColor(color);
        return this;
    }

    public LQJ xs(int viewId, boolean visible) {
        xs(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * INVISIBLE keeps the view's space in the layout; xs(id, false) uses GONE and frees it.
     */
    public LQJ pR(int viewId, boolean visible) {
        xs(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public LQJ RA(int viewId, int imageRes) {
        ((ImageView) xs(viewId)).setImageResource(imageRes);
        return this;
    }

    /**
     * Also expects a colour int, not a resource id.
     */
    public LQJ iL(int viewId, int textColor) {
        ((TextView) xs(viewId)).setTextColor(textColor);
        return this;
    }
}
