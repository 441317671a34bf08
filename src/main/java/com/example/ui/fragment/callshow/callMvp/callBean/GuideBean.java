/*
 * Describes one category tab on the call-show screen: its id, label, selected state and the
 * drawable resource ids for its normal and selected icons; Lombok generates its accessors and its
 * empty constructor.
 */
package com.example.ui.fragment.callshow.callMvp.callBean;

import com.evvemex.base.framework.BaseEntity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class GuideBean extends BaseEntity {
    public int functionId;
    public String name;
    public int icon;
    public boolean isSelect;
    public int selectIcon;
    public String statisticValue;
    public String iconUrl;
    public String selectIconUrl;

    /**
     * Leaves iconUrl and selectIconUrl null.
     */
    public GuideBean(int functionId, String name, int icon, boolean isSelect, int selectIcon, String statisticValue) {
        this.functionId = functionId;
        this.name = name;
        this.icon = icon;
        this.isSelect = isSelect;
        this.selectIcon = selectIcon;
        this.statisticValue = statisticValue;
    }
}
