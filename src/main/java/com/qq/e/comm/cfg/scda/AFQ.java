/*
 * A RecyclerView adapter for a fixed seven-day sign-in grid. Every cell inflates the same layout.
 * Its view type marks day 7 as the big day, and the bound cell shows the day number plus either a
 * signed mark or the red-packet label. Signed state is derived on each bind from the response's ds
 * count, so changing the grid means replacing the adapter or its data and notifying it.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;

/**
 * The seven-day sign-in grid of SignInRedBagFragment. Days 1-6 are ordinary cells (view type 1),
 * day 7 is the big one (view type 2, two columns wide). A day is shown as signed when it lies in
 * the current run (day number up to ds of the sign-in history).
 */
public class AFQ extends RecyclerView.Adapter<AFQ.DayHolder> {
    /**
     * The grid always has exactly this many cells, whatever the history holds.
     */
    public static final int DAYS = 7;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_BIG_DAY = 2;

    private final Context context;
    /**
     * Read, never changed; null is allowed and means no day is signed.
     */
    private final SignInDetailedResponse detail;

    public AFQ(Context context, SignInDetailedResponse detail) {
        this.context = context;
        this.detail = detail;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, 6 (day 7), gets the big-day type; positions 0 to 5 are ordinary.
        return position == DAYS - 1 ? TYPE_BIG_DAY : TYPE_DAY;
    }

    @Override
    public int getItemCount() {
        return DAYS;
    }

    /** Days signed in the current run (0 without history). */
    public int signedDays() {
        return detail == null ? 0 : detail.getDs();
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the cell itself, while the parent's layout
        // parameters still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_day, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        int day = position + 1;
        // The day is signed when its number is at most the run length; for example, ds = 3 marks
        // days 1 to 3 and leaves 4 to 7 open, and any ds of 7 or more marks all seven.
        boolean signed = day <= signedDays();
        holder.tvDay.setText("第" + day + "天");
        // An unsigned day 7 says "大红包" and other unsigned days say "红包"; any signed day says "已签".
        holder.tvState.setText(signed ? "已签" : (getItemViewType(position) == TYPE_BIG_DAY ? "大红包" : "红包"));
        // The selected state lets the cell layout's state-based drawables tell signed days apart.
        holder.itemView.setSelected(signed);
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvState;

        DayHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_sign_in_day, or binding fails on a null view.
            tvDay = itemView.findViewById(R.id.tv_sign_day);
            tvState = itemView.findViewById(R.id.tv_sign_state);
        }
    }
}
