/*
 * Lists red-envelope detail rows in a RecyclerView, with one item_amount_details row per
 * AmountDetailsBean showing its name, time and amount in yuan. setData swaps in the caller's list
 * and redraws everything, and both the count and the binding read that list through getData.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.AmountDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:红包明细
 */
public class AmountDetailsAdapter extends RecyclerView.Adapter<AmountDetailsAdapter.AmountDetailsViewHolder> {


    public Context context;

    /**
     * Starts as an empty list, so the adapter shows zero rows before setData is called.
     */
    public List<AmountDetailsBean> data = new ArrayList<>();

    public AmountDetailsAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    public List<AmountDetailsBean> getData() {
        return data;
    }

    /**
     * Guards against a null list, which the public field or setData could still hold, so the item
     * count becomes 0 instead of throwing.
     */
    public int getDataSize() {
        if (getData() == null) {
            return 0;
        }
        return getData().size();
    }

    public void setData(@NonNull List<AmountDetailsBean> data) {
        // Keeps the caller's list object itself, so later changes to it appear after the next
        // notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    @NonNull
    @Override
    public AmountDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AmountDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_amount_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AmountDetailsViewHolder holder, int position) {
        holder.nameText.setText(getData().get(position).getRedEnvelopeName());
        holder.timeText.setText(getData().get(position).getRedEnvelopeTime());
        // The amount is concatenated with the yuan sign, so an amount of 1.5 shows as "1.5元".
        holder.amountText.setText(getData().get(position).getRedEnvelopeAmount()+"元");


    }

    public static class AmountDetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, timeText, amountText;

        public AmountDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_amount_details_name);
            timeText = itemView.findViewById(R.id.item_amount_details_time);
            amountText = itemView.findViewById(R.id.item_amount_details_amount);
        }
    }
}
