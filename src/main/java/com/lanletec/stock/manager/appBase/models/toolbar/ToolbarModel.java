package com.lanletec.stock.manager.appBase.models.toolbar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * State of the shared toolbar (toolbar_binding): its title and which icons show. The back icon
 * shows unless a screen turns it off; the other icons stay hidden until a screen turns them on.
 * Every setter calls notifyChange, so the bound toolbar refreshes on any change.
 */
public class ToolbarModel extends BaseObservable {
    private String title;
    private boolean isBack = true;
    private boolean isAdd;
    private boolean isDelete;
    private boolean isSearchMenu;
    private boolean isOtherMenu;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    @Bindable
    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
        notifyChange();
    }

    @Bindable
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
        notifyChange();
    }

    @Bindable
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyChange();
    }

    @Bindable
    public boolean isSearchMenu() {
        return isSearchMenu;
    }

    public void setSearchMenu(boolean searchMenu) {
        isSearchMenu = searchMenu;
        notifyChange();
    }

    @Bindable
    public boolean isOtherMenu() {
        return isOtherMenu;
    }

    public void setOtherMenu(boolean otherMenu) {
        isOtherMenu = otherMenu;
        notifyChange();
    }
}
