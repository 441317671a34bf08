package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.IdiomTaskDetail;
import com.galtanix.ecohappy.bean.response.IdiomToCoinResponse;

import java.util.List;

/**
 * View of the idiom game (IIdiomPresenter): the board, the candidates, the answer feedback and
 * the daily counts.
 */
public interface paq extends pfs {

    /** Today's task detail (answer count and daily maximum) is loaded. */
    void xs(IdiomTaskDetail taskDetail);

    /** Shows the attempts left today; negative counts show as 0. */
    boolean GW(int leftAnswerTimes);

    /** The 16 cells of the 4x4 board, row-major, and the index of the blank cell. */
    void xs(List<String> question, int blankIndex);

    /** The six candidate characters. */
    void RA(List<String> words);

    /** A picked character and whether it was right. */
    void xs(String word, boolean correct);

    /** The idiom database is copied from the assets and ready. */
    void vo();

    /** The idiom database could not be copied. */
    void vx();

    /** The daily cap is reached. */
    void Ty();

    /** An answer was scored; the next pick may be submitted. */
    void Us();

    /** The count of right answers changed. */
    void dr(int answerCount);

    /** The reward tier for the count of right answers. */
    void pR(int answerCount);

    /** The chest state for the count of right answers. */
    void xs(int answerCount, boolean showProgress);

    /** A chest of the given tier was opened with this reward. */
    void xs(int type, IdiomToCoinResponse response);
}
