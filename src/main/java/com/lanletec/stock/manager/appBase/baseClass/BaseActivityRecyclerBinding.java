package com.lanletec.stock.manager.appBase.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Template for list activities: onCreate runs the hooks in a fixed order, as BaseActivityBinding
 * does, with the list hooks after the click wiring: the recycler and its adapter are set up
 * before the data is filled in and any remote call is made. Implementing OnClickListener lets
 * subclasses register themselves as the click handler.
 */
public abstract class BaseActivityRecyclerBinding extends AppCompatActivity implements View.OnClickListener {
    public Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the hooks run, so they can use it.
        context = this;
        setBinding();
        setToolbar();
        setOnClicks();
        setRecycler();
        initMethods();
        fillData();
        callApi();
    }

    protected abstract void setBinding();

    protected abstract void setToolbar();

    protected abstract void setOnClicks();

    protected abstract void setRecycler();

    protected abstract void initMethods();

    protected abstract void fillData();

    protected abstract void callApi();

}
