/*
 * Shows the sports diary as a RecyclerView list with a header row first and one row per RQX record
 * after it, all using the item_sports_diary layout. setData replaces the records and addData
 * appends them, both copying into the adapter's own list, and record index i shows at adapter
 * position i + 1. Binding fills the four cells and sets mood and weight click handlers that pass
 * the row's position and day to the OnItemClickListener the page sets.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.RQX;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the sports diary: a column header at position 0, then one row per day (date, steps,
 * mood, weight). Tapping a day's mood or weight reports the row position and the day.
 */
public class SportsDiaryAdapter extends RecyclerView.Adapter<SportsDiaryAdapter.Holder> {

    public interface OnItemClickListener {
        /**
         * dateTime is null when the record has no day. position is the adapter position, which is
         * one more than the record's index in the list.
         */
        void onMoodClick(int position, Long dateTime);

        void onWeightClick(int position, Long dateTime);
    }

    private final Context context;
    /**
     * Holds the records only, without the header, so a record's index is always its adapter
     * position minus 1.
     */
    private final List<RQX> data = new ArrayList<>();
    private OnItemClickListener listener;

    public SportsDiaryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is copied, not kept, so later changes to it do not reach the adapter. A null
     * list leaves only the header.
     */
    public void setData(List<RQX> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<RQX> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // getItemCount already counts the header, so it is the position of the first new row. With
        // 5 records it returns 6, and the new rows are inserted from position 6.
        int start = getItemCount();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, which shows even when there are no records.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sports_diary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == 0) {
            holder.date.setText(R.string.sports_diary_col_date);
            holder.steps.setText(R.string.sports_diary_col_steps);
            holder.mood.setText(R.string.sports_diary_col_mood);
            holder.weight.setText(R.string.sports_diary_col_weight);
            // The listeners are cleared because holders are reused. A holder that last showed a
            // record would otherwise still fire mood and weight clicks from the header.
            holder.mood.setOnClickListener(null);
            holder.weight.setOnClickListener(null);
            return;
        }
        // Position 1 maps to data index 0.
        RQX record = data.get(position - 1);
        Long day = record.pR();
        // The value is used as milliseconds for the date. A null day leaves the date cell empty.
        holder.date.setText(day == null ? "" : new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(day)));
        holder.steps.setText(context.getString(R.string.sports_diary_steps, record.xs()));
        String[] moods = context.getResources().getStringArray(R.array.sports_diary_moods);
        int mood = record.imageId;
        // imageId counts from 1, so 1 shows moods[0]. A value of 0, a negative value, or one past
        // the end of the array shows the add text instead.
        holder.mood.setText(mood >= 1 && mood <= moods.length ? moods[mood - 1] : context.getString(R.string.sports_diary_add));
        // Any weight above 0 is shown. A value of 0 or less counts as not entered and shows the
        // add text.
        holder.weight.setText(record.vx() > 0 ? context.getString(R.string.sports_diary_weight, record.vx()) : context.getString(R.string.sports_diary_add));
        // day is captured at bind time, while the position is read when the tap happens.
        holder.mood.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoodClick(holder.getAdapterPosition(), day);
            }
        });
        holder.weight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onWeightClick(holder.getAdapterPosition(), day);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView steps;
        final TextView mood;
        final TextView weight;

        Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_diary_date);
            steps = itemView.findViewById(R.id.tv_diary_steps);
            mood = itemView.findViewById(R.id.tv_diary_mood);
            weight = itemView.findViewById(R.id.tv_diary_weight);
        }
    }
}
