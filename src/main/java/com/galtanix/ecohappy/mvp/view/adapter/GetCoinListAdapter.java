/*
 * Shows the gold-coin history as a two-type list: type 1 rows use item_getmoney_title and type 2
 * rows use item_getmoney_coin_data. convert dispatches on the holder's view type and passes each
 * text to helper.xs with the matching view id.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.GetMoneyHistoryBean;
import com.galtanix.ecohappy.bean.response.GetCoinDataResponse;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.UNY;

/**
 * 金币详情适配器
 */
public class GetCoinListAdapter extends UNY<GetMoneyHistoryBean, LQJ> {


    public GetCoinListAdapter( Context mContext) {
        super(null);
        this.mContext = mContext;
        addItemType(1, R.layout.item_getmoney_title);
        addItemType(2, R.layout.item_getmoney_coin_data);

    }

    @Override
    public void convert(@NonNull LQJ helper, GetMoneyHistoryBean item) {
        if (item==null)
            return;

        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 data must be a String, because the cast here is unchecked.
                helper.xs(R.id.item_getmoney_title,
                        (String) item.getData());
                break;
            case 2:
                Object object = item.getData();
                // Data that is not a DateBean leaves the row unfilled rather than failing the
                // cast.
                if (!(object instanceof GetCoinDataResponse.DateBean)) {
                    return;
                }
                GetCoinDataResponse.DateBean timeBean = (GetCoinDataResponse.DateBean) object;
                int amount = timeBean.getGoldcoinNumberChange();
                // The int is shown as a float with a plus sign only above zero; for example, 50
                // gives "+50.0", -20 gives "-20.0" and 0 gives "0.0".
                if (amount > 0) {
                    // 得金币
                    helper.xs(R.id.item_getmoney_amount,
                            "+" + (float) amount);
                } else {
                    // 花金币
                    helper.xs(R.id.item_getmoney_amount,
                            "" + (float) amount);
                }
                helper.xs(R.id.item_getmoney_time, timeBean.getCreateTime());
                helper.xs(R.id.item_getmoney_aim, timeBean.getReason());
                break;
        }

    }
}
