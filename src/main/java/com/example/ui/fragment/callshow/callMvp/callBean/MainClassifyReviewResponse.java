/*
 * One page of call-show results, either as returned by RequestApi or as built by
 * MainClassifyModel.getReviewList, made of paging fields plus a list of ShowListBean items. Each
 * item carries cover, video and voice URLs, a title, an author and an item type read through
 * getItemType.
 */
package com.example.ui.fragment.callshow.callMvp.callBean;

import com.evvemex.base.framework.BaseEntity;
import com.qq.e.comm.cfg.scda.VYk;
import com.qq.e.comm.cfg.scda.adK;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok's all-args constructor takes the five fields in declaration order (currentPage, pageSize,
 * hasNext, total, showList); reordering the fields changes its parameters and breaks
 * MainClassifyModel's call new MainClassifyReviewResponse(1, 20, true, 203, list).
 */
@AllArgsConstructor
public class MainClassifyReviewResponse extends BaseEntity {

    public int currentPage;
    public int pageSize;
    public boolean hasNext;
    public int total;
    public List<ShowListBean> showList;

    /**
     * This accessor pair uses the name currPage, while the field is named currentPage.
     */
    public int getCurrPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ShowListBean> getShowList() {
        return showList;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setCurrPage(int currPage) {
        this.currentPage = currPage;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(int size) {
        this.pageSize = size;
    }

    public void setShowList(List<ShowListBean> showList) {
        this.showList = showList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * getItemType is declared by a supertype, so callers typed as VYk or adK read the value held
     * here.
     */
    @Setter
    @NoArgsConstructor
    public static class ShowListBean extends VYk implements adK, Serializable {
        public final static int ITEM_TYPE_CALL_SHOW = 1;
        public final static int ITEM_TYPE_AD = 2;
        /**
         * 列表项类型
         * item_type == 1 来电秀 item_type == 2 广告
         */
        public int itemType = ITEM_TYPE_CALL_SHOW;
        public int id;

        /**
         * Sets every field except likeCount and chosen, which stay 0 and false; the argument
         * replaces the default itemType.
         */
        public ShowListBean(int id, String coverUrl, String videoUrl, String voiceUrl, String title, String author,
                int itemType) {
            this.id = id;
            this.coverUrl = coverUrl;
            this.videoUrl = videoUrl;
            this.voiceUrl = voiceUrl;
            this.title = title;
            this.author = author;
            this.itemType = itemType;
        }

        public String getAuthor() {
            return author;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns 1 (ITEM_TYPE_CALL_SHOW) unless the seven-argument constructor or setItemType has
         * set another value.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemType(int type) {
            this.itemType = type;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        /**
         * These fields are declared below the methods, but their initializers still run before any
         * constructor body, so chosen starts false under both constructors.
         */
        public String coverUrl;
        public String videoUrl;
        public String voiceUrl;
        public String title;
        public String author;
        public int likeCount;
        public boolean chosen = false;
    }
}
