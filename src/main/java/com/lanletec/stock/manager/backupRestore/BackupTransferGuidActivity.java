/*
 * Shows a guide page from the app's packaged assets in a web view. A progress bar is visible from
 * the start of loading until the web view reports the page finished. The toolbar's back icon
 * leaves through onBackPressed.
 */
package com.lanletec.stock.manager.backupRestore;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.databinding.ActivityBackupTransferGuidBinding;

/**
 * Shows the guide for moving a local backup to another phone, a page shipped in the assets. The
 * progress bar shows until the page has loaded.
 */
public class BackupTransferGuidActivity extends BaseActivityBinding {

    /**
     * The android_asset path reads the page from the app's packaged assets, so no network is
     * needed.
     */
    private static final String GUIDE_URL = "file:///android_asset/backup_transfer_guide.html";

    private ActivityBackupTransferGuidBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_transfer_guid);
    }

    @Override
    protected void setToolbar() {
        ToolbarModel toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.backup_transfer_guide));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
    }

    @Override
    protected void initMethods() {
        // The bar is made visible explicitly, so it shows during loading whatever the layout's
        // default is.
        binding.progress.setVisibility(View.VISIBLE);
        // The client is set before loadUrl so this load's onPageFinished is received. It runs for
        // each finished page and hides the bar.
        binding.privacyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }
        });
        binding.privacyWebView.loadUrl(GUIDE_URL);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back icon is registered, so other ids are ignored.
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        }
    }
}
