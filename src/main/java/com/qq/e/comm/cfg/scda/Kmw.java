/*
 * Binds a list of debris config beans to task rows. The label comes from the item id, and the
 * progress text and action label come from the status. The list is held by reference, so callers
 * change it and notify the adapter to refresh. xs gives the name used for the same ids in
 * analytics.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.ConfigResponse;

import java.util.List;

/**
 * The chance tasks of the debris page (items 1001 to 1004): name, progress and what a tap does by
 * status (0 claim, 1 go and play, 2 done for today). Taps are read through FyN by the page.
 * xs(itemId) names a task for the analytics events.
 */
public class Kmw extends RecyclerView.Adapter<Kmw.Holder> {

    private final List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items;
    private final Context context;

    public Kmw(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Unknown ids fall back to the id as text; for example, 1007 becomes "1007".
     */
    public String xs(int itemId) {
        switch (itemId) {
            case 1001:
                return "videoChance";
            case 1002:
                return "luckyTurntable";
            case 1003:
                return "turntable";
            case 1004:
                return "idiom";
            default:
                return String.valueOf(itemId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_debris_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConfigResponse.DebrisCfgBean.DebrisConfigBean bean = items.get(position);
        int name;
        // Any id other than 1001 to 1003 gets the 1004 label, while xs gives such ids their
        // numeric name.
        switch (bean.getItem_id()) {
            case 1001:
                name = R.string.debris_task_1001;
                break;
            case 1002:
                name = R.string.debris_task_1002;
                break;
            case 1003:
                name = R.string.debris_task_1003;
                break;
            default:
                name = R.string.debris_task_1004;
                break;
        }
        holder.name.setText(name);
        // Item 1001 shows no progress. Other items pass current progress and then play count to
        // the progress string resource, for example 2 and 5.
        holder.progress.setText(bean.getItem_id() == 1001 ? ""
                : context.getString(R.string.debris_task_progress, bean.getCurrentProgress(), bean.getPlayCount()));
        // Status 2 shows done and 1 shows play; any other value, including 0 or a negative one,
        // shows the claim label.
        int action = bean.getStatus() == 2 ? R.string.debris_task_done
                : bean.getStatus() == 1 ? R.string.debris_task_play : R.string.debris_task_claim;
        holder.action.setText(action);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView progress;
        final TextView action;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_task_name);
            progress = itemView.findViewById(R.id.tv_task_progress);
            action = itemView.findViewById(R.id.tv_task_action);
        }
    }
}
