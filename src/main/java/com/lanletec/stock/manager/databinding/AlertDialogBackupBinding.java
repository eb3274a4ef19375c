/*
 * Declares seven views of the alert_dialog_backup layout as public final fields: four TextViews, a
 * RadioGroup and the two RadioButtons radioLocal and radioDrive. It also offers static inflate and
 * bind entry points. Each shortcut passes the default DataBindingComponent to a deprecated
 * overload, which either inflates R.layout.alert_dialog_backup or binds an existing view of that
 * layout, and returns it typed as this class.
 */
package com.lanletec.stock.manager.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletec.stock.manager.R;

public abstract class AlertDialogBackupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final android.widget.RadioButton radioDrive;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton radioLocal;
    @NonNull
    public final android.widget.TextView txtDec;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * Only subclasses call this, with views already found in the inflated root. _localFieldCount
     * sizes the base class's set of observable slots.
     */
    protected AlertDialogBackupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView btnCancel, android.widget.TextView btnOk, android.widget.RadioButton radioDrive
        , android.widget.RadioGroup radioGroup, android.widget.RadioButton radioLocal, android.widget.TextView txtDec
        , android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.radioDrive = radioDrive;
        this.radioGroup = radioGroup;
        this.radioLocal = radioLocal;
        this.txtDec = txtDec;
        this.txtTitle = txtTitle;
    }

    /**
     * attachToRoot is passed through unchanged: when true, the inflated view is added to root.
     */
    @NonNull
    public static AlertDialogBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static AlertDialogBackupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view should be the root of an inflated alert_dialog_backup layout.
     */
    @NonNull
    public static AlertDialogBackupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertDialogBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with the given parent and attach flag, then returns its binding
        // typed as this class.
        return androidx.databinding.ViewDataBinding.<AlertDialogBackupBinding>inflateInternal(inflater, R.layout.alert_dialog_backup, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AlertDialogBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AlertDialogBackupBinding>inflateInternal(inflater, R.layout.alert_dialog_backup, null, false, component);
    }
    @Deprecated
    @NonNull
    public static AlertDialogBackupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds view against the layout id and casts the result to this type.
        return (AlertDialogBackupBinding)bind(component, view, R.layout.alert_dialog_backup);
    }
}
