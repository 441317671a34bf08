/*
 * Builds a list of WoolRedPacketLink objects from locally queried items of type 215 and passes it
 * to the view's kE. It copies the fields of each entry one by one. The work runs synchronously on
 * the caller's thread, and any exception is caught and logged with a fixed message.
 */
package com.galtanix.ecohappy.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.ISmashedWoolPresenter;
import com.qq.e.comm.cfg.scda.ItemQueryManager;
import com.qq.e.comm.cfg.scda.Logger;
import com.qq.e.comm.cfg.scda.Rja;
import com.qq.e.comm.cfg.scda.WoolRedPacketItem;
import com.qq.e.comm.cfg.scda.WoolRedPacketLink;
import com.qq.e.comm.cfg.scda.ooT;

import java.util.ArrayList;
import java.util.List;

public class SmashedWoolPresenter extends BasePresenter<Rja> implements ISmashedWoolPresenter {

    public SmashedWoolPresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void queryWoolRedPacketLink() {
        try {
            // queryByType returns a raw List, which the loop below casts to a list of entries.
            List entries = ItemQueryManager.getInstance().queryByType(215, WoolRedPacketItem.Entry.class);
            List<ooT> redPackets = new ArrayList<>();
            // A null result leaves the view uncalled. An empty result still calls kE, with an
            // empty list.
            if (entries != null) {
                for (WoolRedPacketItem.Entry entry : (List<WoolRedPacketItem.Entry>) entries) {
                    WoolRedPacketLink redPacketLink = new WoolRedPacketLink();
                    redPacketLink.setId(entry.getId());
                    redPacketLink.setTitle(entry.getTitle());
                    redPacketLink.setUrl(entry.getUrl());
                    // Entry names differ from link names here: image becomes imageUrl, and ad
                    // becomes adType below.
                    redPacketLink.setImageUrl(entry.getImage());
                    redPacketLink.setDesc(entry.getDesc());
                    redPacketLink.setStartTime(entry.getStartTime());
                    redPacketLink.setEndTime(entry.getEndTime());
                    redPacketLink.setStatus(entry.getStatus());
                    redPacketLink.setName(entry.getName());
                    redPacketLink.setPackageName(entry.getPackageName());
                    redPacketLink.setScheme(entry.getScheme());
                    redPacketLink.setAdType(entry.getAd());
                    redPackets.add(redPacketLink);
                }
                getView().kE(redPackets);
            }
        } catch (Exception e) {
            Logger.e("SmashedWoolPresenter", "queryTheLinkOfTheWoolRedPacket Exception");
        }
    }
}
