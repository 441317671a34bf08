/*
 * Adapter for CardListBean rows on BaseItemAdapter. onCreateViewHolder inflates item_scrap_card
 * for every view type, the Holder looks up its two text views once, and bind writes the card's
 * title and its sub-page title into them.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.CardListBean;

import java.util.ArrayList;

/** The scratch-card list's rows: title, reward text and winning-picture count of each card. */
public class ScrapCardAdapter extends BaseItemAdapter<CardListBean, ScrapCardAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView reward;

        public Holder(View itemView) {
            super(itemView);
            // Looked up once per inflated row and reused on each bind; a row layout without these
            // ids leaves the fields null.
            title = itemView.findViewById(R.id.tv_card_title);
            reward = itemView.findViewById(R.id.tv_card_reward);
        }
    }

    public ScrapCardAdapter(ArrayList<CardListBean> data) {
        super(data);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scrap_card, parent, false));
    }

    @Override
    public void bind(Holder holder, CardListBean item, int position) {
        holder.title.setText(item.getTitle());
        // The second line takes the card's sub-page title.
        holder.reward.setText(item.getSubPageTitle());
    }
}
