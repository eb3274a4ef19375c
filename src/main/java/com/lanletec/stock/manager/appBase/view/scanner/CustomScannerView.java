package com.lanletec.stock.manager.appBase.view.scanner;

import android.content.Context;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The camera preview QRScannerActivity places in its content frame; it decodes codes with ZXing
 * and hands each result to the registered ResultHandler.
 */
public class CustomScannerView extends ZXingScannerView {
    public CustomScannerView(Context context) {
        super(context);
    }
}
