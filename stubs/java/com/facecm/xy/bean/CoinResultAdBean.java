// Stand-in for the maker's SDK bean com.facecm.xy.bean.CoinResultAdBean (data of a coin-result
// dialog with an ad). Called members only: the type itself, base of CashRedBagBean.
package com.facecm.xy.bean;

import java.io.Serializable;

/**
 * Base of the beans handed to the coin-result ad dialogs.
 */
public class CoinResultAdBean implements Serializable {
}
