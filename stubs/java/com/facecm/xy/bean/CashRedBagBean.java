// Stand-in for the maker's SDK bean com.facecm.xy.bean.CashRedBagBean (cash red-bag dialog data).
// Called members only: getCoin().
package com.facecm.xy.bean;

/**
 * The coins a cash red bag gave.
 */
public class CashRedBagBean extends CoinResultAdBean {

    public int coin;

    public int getCoin() {
        return coin;
    }
}
