package com.lanletec.stock.manager.appBase.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;

/**
 * The launcher: shows the splash for SPLASH_DELAY, then opens MainActivity and
 * finishes.
 */
public class SplashActivity extends BaseActivityBinding {

    private static final long SPLASH_DELAY = 2000;

    /**
     * True for a launch after the rating prompt has been shown once; MainActivity then offers the
     * rating action on back once and clears it.
     */
    public static boolean isRated = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void setBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    protected void setToolbar() {
    }

    @Override
    protected void setOnClicks() {
    }

    @Override
    protected void initMethods() {
        isRated = AppPref.IsRateUS(this);
        handler.postDelayed(this::openMain, SPLASH_DELAY);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early must not open the main screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
    }
}
