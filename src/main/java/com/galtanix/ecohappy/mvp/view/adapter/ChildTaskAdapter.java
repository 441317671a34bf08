/*
 * Fills the task list with one row per task key, and each row's icon, title, description and
 * button text are picked by matching the key against five known names. The constructor sets the
 * default keys, two or five of them depending on crK.GW(). setTasks then lets a task list
 * overwrite slots by code through fillTaskKeys before redrawing. The keys array is the shared
 * state: getItemCount, binding and getTaskKeys all read it, and replacements stay in it across
 * later setTasks calls.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.ZjW;
import com.qq.e.comm.cfg.scda.crK;

import java.util.List;

/**
 *Describe:子任务
 */
public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.ChildTaskViewHolder> {


    /**
     * Holds the last list given to setTasks; it is read only by fillTaskKeys.
     */
    public List<ZjW.xs> tasks;
    public LayoutInflater inflater;
    /**
     * Sets the order and identity of each row; its length is fixed by the constructor at two or
     * five and never changes afterwards.
     */
    public String[] taskKeys ;

    public ChildTaskAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // With crK.GW() true, only the idiom and quiz tasks appear; otherwise all five defaults
        // appear in code order 1 to 5.
        if (crK.GW()) {
            taskKeys = new String[2];
            taskKeys[0] = "crazy_guess_idiom";
            taskKeys[1] = "fun_answering_king";
        } else {
            taskKeys = new String[5];
            taskKeys[0] = "limited_red_rain";
            taskKeys[1] = "watch_video";
            taskKeys[2] = "crazy_guess_idiom";
            taskKeys[3] = "fun_answering_king";
            taskKeys[4] = "luck_turntable";
            DCM.RA().pR(32768L);
        }


    }

    @Override
    public int getItemCount() {
        return taskKeys != null ? taskKeys.length : 0;
    }

    /**
     * 根据任务数据，替换相应位置的task
     * 1 限时红包雨
     * 2 看视频得现金
     * 3 疯狂猜成语
     * 4 趣味答题王
     * 5 幸运大转盘
     */
    public void fillTaskKeys() {
        // A null or empty list leaves the default keys untouched. Each task's Vf() code "1" to "5"
        // picks slot code minus one, and its trimmed Us() value replaces that key. Other codes are
        // ignored, as are codes whose slot is past the end of taskKeys, and a later task with the
        // same code wins.
        if (tasks != null && tasks.size() > 0) {
            for (ZjW.xs task : tasks) {
                switch (task.Vf()) {
                    case "1":
                        // Codes 1 and 2 need no length check because both default arrays have at
                        // least two slots; in the two-key case, codes 1 and 2 overwrite the idiom
                        // and quiz keys.
                        taskKeys[0] = task.Us().trim();
                        break;
                    case "2":
                        taskKeys[1] = task.Us().trim();
                        break;
                    case "3":
                        if (taskKeys.length > 2) taskKeys[2] = task.Us().trim();
                        break;
                    case "4":
                        if (taskKeys.length > 3) taskKeys[3] = task.Us().trim();
                        break;
                    case "5":
                        if (taskKeys.length > 4) taskKeys[4] = task.Us().trim();
                        break;
                }
            }
        }


    }

    /**
     * fillTaskKeys must run before notifyDataSetChanged so the redraw binds the new keys; a null
     * or empty list still triggers a redraw with the current keys.
     */
    public void setTasks(List<ZjW.xs> tasks) {
        this.tasks = tasks;
        fillTaskKeys();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChildTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildTaskViewHolder(inflater.inflate(R.layout.item_child_task_all, parent, false));
    }

    /**
     * Returns the live array, so callers see later replacements, and any write by them changes the
     * rows.
     */
    public String[] getTaskKeys() {
        return taskKeys;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildTaskViewHolder holder, int position) {
        // A key outside the five names, such as one supplied by a task, matches no case, so that
        // row keeps whatever text and icon the recycled holder last showed.
        String key = taskKeys[position];
        switch (key) {
            case "limited_red_rain":
                holder.ivTaskIcon.setImageResource(R.mipmap.ic_task_limit_red_bag);
                holder.tvTaskTitle.setText("限时红包雨");
                holder.tvTaskDesc.setText("现金红包领不停");
                holder.tvTaskCoin.setText("立即领");
                break;
            case "watch_video":
                holder.ivTaskIcon.setImageResource(R.mipmap.ic_task_video);
                holder.tvTaskTitle.setText("看视频得现金");
                holder.tvTaskDesc.setText("每日专享10次现金福利");
                // The button text turns to the come-back-at-midnight label once HVU.vx().pR(256L)
                // reaches 10; for example, 9 shows the claim label and 10 shows the wait label.
                if (HVU.vx().pR(256L)
                        >= 10) {
                    holder.tvTaskCoin.setText("0点再来");
                } else {
                    holder.tvTaskCoin.setText("去领取");
                }
                break;
            case "crazy_guess_idiom":
                holder.ivTaskIcon.setImageResource(R.mipmap.ic_task_idiom);
                holder.tvTaskTitle.setText("疯狂猜成语");
                holder.tvTaskDesc.setText("成语闯关赚红包");
                holder.tvTaskCoin.setText("猜一猜");
                break;
            case "fun_answering_king":
                holder.ivTaskIcon.setImageResource(R.mipmap.ic_fun_answering_king);
                holder.tvTaskTitle.setText("趣味答题王");
                holder.tvTaskDesc.setText("答得多，现金赚得多");
                holder.tvTaskCoin.setText("去答题");
                break;
            case "luck_turntable":
                holder.ivTaskIcon.setImageResource(R.mipmap.ic_task_luck_turntable);
                holder.tvTaskTitle.setText("幸运大转盘");
                holder.tvTaskDesc.setText("运气爆棚现金多多");
                holder.tvTaskCoin.setText("去抽奖");
                break;
        }

    }


    /**
     * This is an inner class, so each holder keeps a reference to its adapter; its fields are
     * filled by ButterKnife.bind at construction.
     */
    public class ChildTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_icon)
        public ImageView ivTaskIcon;
        @BindView(R.id.iv_gold_icon)
        public ImageView ivGoldIcon;
        @BindView(R.id.tv_task_title)
        public TextView tvTaskTitle;
        @BindView(R.id.tv_task_desc)
        public TextView tvTaskDesc;
        @BindView(R.id.llayout_get_coin)
        public LinearLayout cardViewGetCoin;
        @BindView(R.id.tv_task_coin)
        public TextView tvTaskCoin;

        public ChildTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
