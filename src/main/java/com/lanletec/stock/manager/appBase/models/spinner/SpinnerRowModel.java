package com.lanletec.stock.manager.appBase.models.spinner;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One spinner choice: the stored value (for example a date pattern such as "dd/MM/yyyy"), the
 * label shown for it ("28/10/2015") and whether it is the current choice. Setters call
 * notifyChange, so a bound row refreshes on any change.
 */
public class SpinnerRowModel extends BaseObservable {
    private String label;
    private String value;
    private boolean isSelected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        notifyChange();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyChange();
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyChange();
    }
}
