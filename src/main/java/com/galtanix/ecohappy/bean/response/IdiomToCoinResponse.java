/*
 * Bundles an idiom reward with the task state after it (idiomCfg) and its display parameters
 * (coinLayoutParam). obtainCoin and idiomCfg have getters, while currentCoin and coinLayoutParam
 * are reached only through their public fields or setters.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Coins earned by the idiom task, with the task state after it and how to show the result.
 */
public class IdiomToCoinResponse extends BaseEntity {

    public int currentCoin;
    public int obtainCoin;
    public IdiomTaskDetail idiomCfg;
    public CoinLayoutParams coinLayoutParam;

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }

    public void setIdiomCfg(IdiomTaskDetail idiomCfg) {
        this.idiomCfg = idiomCfg;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }
}
