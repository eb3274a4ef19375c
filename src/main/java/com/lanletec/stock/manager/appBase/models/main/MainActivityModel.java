/*
 * Observable holder for the main screen's menu type, starting at 0; setting it calls notifyChange,
 * which refreshes every bound property.
 */
package com.lanletec.stock.manager.appBase.models.main;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MainActivityModel extends BaseObservable {
    private int menuType = 0;

    @Bindable
    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
        notifyChange();
    }
}
