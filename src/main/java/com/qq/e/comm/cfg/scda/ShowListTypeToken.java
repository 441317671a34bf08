/*
 * Subclassing TypeToken records List of ShowListBean as the generic supertype, which Gson reads at
 * run time to rebuild the list with the right element type.
 */
package com.qq.e.comm.cfg.scda;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the liked call-show list that CallShowDataManager keeps on disk. */
public class ShowListTypeToken extends TypeToken<List<MainClassifyReviewResponse.ShowListBean>> {
    public ShowListTypeToken(CallShowDataManager owner) {
    }
}
