package com.lanletec.stock.manager.appBase.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Template for list fragments: onCreateView inflates the layout through setBinding, runs the
 * other hooks in the order of BaseActivityRecyclerBinding and returns getViewBinding() as the
 * fragment's view. Implementing OnClickListener lets subclasses register themselves as the click
 * handler.
 */
public abstract class BaseFragmentRecyclerBinding extends Fragment implements View.OnClickListener {
    public Context context;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the hooks run, so they can use it.
        context = getActivity();
        setBinding(inflater, container);
        setToolbar();
        setOnClicks();
        setRecycler();
        initMethods();
        fillData();
        callApi();
        return getViewBinding();
    }

    protected abstract void setBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract View getViewBinding();

    protected abstract void setToolbar();

    protected abstract void setOnClicks();

    protected abstract void setRecycler();

    protected abstract void initMethods();

    protected abstract void fillData();

    protected abstract void callApi();

}
