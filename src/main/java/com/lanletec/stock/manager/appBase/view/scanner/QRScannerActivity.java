/*
 * Shows a camera barcode scanner and hands the first decoded code back to the activity that
 * started it. initMethods adds a CustomScannerView to the content frame and asks for the camera
 * permission if it is missing. Granting the permission replaces that view with a fresh one.
 * onResume registers this activity as the result handler and starts the camera; pause, stop,
 * destroy and back each stop it. handleResult puts the decoded text in the result intent and
 * finishes, so one screen yields at most one code.
 */
package com.lanletec.stock.manager.appBase.view.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.databinding.ActivityQrScannerBinding;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class QRScannerActivity extends BaseActivityBinding implements ZXingScannerView.ResultHandler, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Request code for the camera prompt; onPermissionsGranted rebuilds the scanner only for this
     * code.
     */
    private static final int RC_CAMERA = 1054;
    /**
     * Key under which the scanned text is returned; the caller reads it from the result intent.
     */
    public static String EXTRA_ID = "id";
    private ActivityQrScannerBinding binding;
    private CustomScannerView customScannerView;
    private ToolbarModel toolbarModel;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.app_name));
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override

    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void initMethods() {
        setupScanner();
        // The scanner view is added before this check, so the frame holds a view whether or not
        // the camera may be used yet.
        String[] permission = {Manifest.permission.CAMERA};
        if (!isHasPermissions(this, permission)) {
            requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA, permission);
        }
    }

    private void setupScanner() {
        // A view made before the camera permission was granted is replaced, not kept beside it.
        binding.contentFrame.removeView(customScannerView);
        customScannerView = new CustomScannerView(context);
        binding.contentFrame.addView(customScannerView);
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            // ResultParser classifies the raw text (for example as a URI or plain text); only the
            // type name is logged, and the text itself is returned unparsed.
            Log.v("handleResult type", ResultParser.parseResult(rawResult).getType().toString()); // Prints scan results
            Log.v("handleResult text", rawResult.getText()); // Prints the scanned code
            //open item list
            openItemList(rawResult.getText());
        }
    }

    /**
     * Returns RESULT_OK with the code under EXTRA_ID; a null id still returns RESULT_OK, only
     * without the extra.
     */
    private void openItemList(String id) {
        Intent intent = new Intent();
        if (id != null)
            intent.putExtra(EXTRA_ID, id);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean isHasPermissions(Context context, String... permission) {
        return EasyPermissions.hasPermissions(context, permission);
    }

    private void requestPermissions(Context context, String message, int REQUEST_CODE, String... permission) {
        // The cast needs an Activity; the only caller passes this activity.
        EasyPermissions.requestPermissions((Activity) context, message, REQUEST_CODE, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what routes it to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_CAMERA) {
            // The new view has no handler and no running camera yet; it gets both in the next
            // onResume.
            setupScanner();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently denied, the system no longer shows its prompt, so the
        // settings screen is the only way left to grant it; a plain denial does nothing, and the
        // scanner stays without a camera.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void onResume() {
        // customScannerView must already exist here; it is created in initMethods through
        // setupScanner.
        customScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        customScannerView.startCamera();          // Start camera on resume
        super.onResume();
    }

    @Override
    public void onPause() {
        customScannerView.stopCamera();           // Stop camera on pause
        super.onPause();
    }

    @Override
    protected void onStop() {
        customScannerView.stopCamera();           // Stop camera on stop
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        customScannerView.stopCamera();           // Stop camera on destroy
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The camera is stopped before the screen finishes; onPause, onStop and onDestroy then
        // call stopCamera again as the activity closes.
        customScannerView.stopCamera();           // Stop camera on back press
        super.onBackPressed();
    }
}
