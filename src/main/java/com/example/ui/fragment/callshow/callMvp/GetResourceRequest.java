/*
 * Request body posted by both RequestApi methods; MainClassifyModel also reads its tab and page as
 * the key for the local CallShowDataManager lookup that runs before any network fallback.
 */
package com.example.ui.fragment.callshow.callMvp;

import com.evvemex.base.framework.BaseEntity;

public class GetResourceRequest extends BaseEntity {

    // 是否是首次
    public int first;
    // 页码
    public int page;
    // tab 页
    public int tab;


    public int getFirst() {
        return first;
    }

    public int getPage() {
        return page;
    }

    public int getTab() {
        return tab;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
