/*
 * A RecyclerView adapter for the walk tab's task rows. It keeps its own copy of the task entries,
 * binds each row's title and description from the entry's key, and reports taps through the
 * optional pR listener. The activity is used only to inflate rows; without one, the parent's
 * context is used.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the walk tab's task list (red rain, video, idiom, quiz, wheel): one row per task
 * entry (ZjW.xs, task key Us()); tapping a row hands its key to the pR listener. Without a list
 * from the config it shows the five tasks in their usual order.
 */
public class Ufn extends RecyclerView.Adapter<Ufn.Holder> {

    /** Tap on a task row: the task key ("limited_red_rain", "watch_video", ...). */
    public interface pR {
        /**
         * Receives the key of the tapped row, from the row's click handler on the main thread.
         */
        void xs(String key);
    }

    /**
     * These are the keys title() has names for; any other key is shown as it stands.
     */
    private static final String[] DEFAULT_KEYS = {"limited_red_rain", "watch_video", "crazy_guess_idiom",
            "fun_answering_king", "luck_turntable"};

    private final Activity activity;
    private final List<ZjW.xs> tasks = new ArrayList<>();
    private pR listener;

    public Ufn(List<ZjW.xs> tasks, Activity activity) {
        this.activity = activity;
        // The list is copied, so later changes to the caller's list don't reach the adapter. An
        // empty list stays empty; only null brings in the defaults.
        if (tasks != null) {
            this.tasks.addAll(tasks);
        } else {
            // Example: index 0 becomes slot "1" with limited_red_rain, and index 4 becomes slot
            // "5" with luck_turntable.
            for (int i = 0; i < DEFAULT_KEYS.length; i++) {
                ZjW.xs task = new ZjW.xs();
                task.slot = String.valueOf(i + 1);
                task.task = DEFAULT_KEYS[i];
                this.tasks.add(task);
            }
        }
    }

    /**
     * Unlike the constructor, null here leaves the list empty rather than restoring the defaults.
     * Every row is rebound afterwards.
     */
    public void xs(List<ZjW.xs> tasks) {
        this.tasks.clear();
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    public void xs(pR listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity != null ? activity : parent.getContext())
                .inflate(R.layout.item_walk_task, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The key is captured per bind, while the listener is read at click time. So a listener
        // set after binding still gets taps, and a null listener drops them.
        final String key = tasks.get(position).Us();
        holder.title.setText(title(key));
        holder.desc.setText(desc(key));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.xs(key);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    private static String title(String key) {
        switch (key) {
            case "limited_red_rain":
                return "限时红包雨";
            case "watch_video":
                return "看视频赚金币";
            case "crazy_guess_idiom":
                return "疯狂猜成语";
            case "fun_answering_king":
                return "趣味答题王";
            case "luck_turntable":
                return "幸运大转盘";
            default:
                return key;
        }
    }

    /**
     * Only watch_video has a live line. For example, a count of 3 from HVU.vx().pR(256L) shows
     * 今日已看 3/10. The count is read at bind time, so it changes only when the row is rebound.
     */
    private static String desc(String key) {
        if ("watch_video".equals(key)) {
            return "今日已看 " + HVU.vx().pR(256L) + "/10";
        }
        return "完成任务领金币";
    }

    /**
     * Row views are looked up once per holder and reused across binds.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_walk_task_title);
            desc = itemView.findViewById(R.id.tv_walk_task_desc);
        }
    }
}
