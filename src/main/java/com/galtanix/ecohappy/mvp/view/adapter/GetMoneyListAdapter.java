/*
 * Shows withdrawal history in the same two-type layout as the coin list, with type 2 rows using
 * item_getmoney_content and holding a GetMoneyTimeBean. Each amount is turned into text by kiG.xs
 * and shown with its payment time.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.GetMoneyHistoryBean;
import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.UNY;
import com.qq.e.comm.cfg.scda.kiG;

/**
 * Description:提现适配器
 */
public class GetMoneyListAdapter extends UNY<GetMoneyHistoryBean, LQJ> {

    public GetMoneyListAdapter(Context context) {
        super(null);
        this.mContext = context;
        addItemType(1, R.layout.item_getmoney_title);
        addItemType(2, R.layout.item_getmoney_content);

    }

    @Override
    public void convert(@NonNull LQJ helper, GetMoneyHistoryBean item) {
        if (item == null) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 1:
                helper.xs(R.id.item_getmoney_title,
                        (String) item.getData());
                break;
            case 2:
                Object object = item.getData();
                // Row data of another type leaves the row unfilled rather than failing the cast.
                if (!(object instanceof GetMoneyTimeBean)) {
                    return;
                }
                GetMoneyTimeBean timeBean = (GetMoneyTimeBean) object;
                String amount = kiG.xs(timeBean.getAmount());
                // The sign test uses the raw amount, not the text: a positive amount gets a
                // leading plus, while zero or a negative amount shows the kiG.xs text unchanged.
                if (timeBean.getAmount() > 0) {
                    helper.xs(R.id.item_getmoney_amount,
                            "+" + amount);
                } else {
                    helper.xs(R.id.item_getmoney_amount,
                            amount);
                }

                helper.xs(R.id.item_getmoney_time, timeBean.getPaymentTime());
                break;
        }

    }
}
