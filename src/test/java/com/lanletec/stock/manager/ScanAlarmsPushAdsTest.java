/*
 * Drives the QR scanner, reminder alarms, push-message ad settings and ad loading under
 * Robolectric, using the activity helpers inherited from AppTest (start, next, returnResult, idle,
 * texts, addProduct). Every scan goes through scan, which checks that the caller started
 * QRScannerActivity, shows it a QR code that ZXing renders and decodes, and passes the scanner's
 * result back to the caller. The alarm test finds scheduled alarms by the request-code extra on
 * their intents, via byCode. The ad tests read whether the main looper is idle to tell whether an
 * ad request is still queued.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AdStructure;
import com.lanletec.stock.manager.appBase.utils.MyFirebaseMessagingService;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.SplashActivity;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.AddEditProductActivity;
import com.lanletec.stock.manager.appBase.view.scanner.CustomScannerView;
import com.lanletec.stock.manager.appBase.view.scanner.QRScannerActivity;
import com.lanletec.stock.manager.appBase.view.transaction.AddEditTransactionActivity;
import com.lanletec.stock.manager.appBase.view.transaction.ProductSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


/** QR scan, reminder alarms, push-message ad settings and ads. */
public class ScanAlarmsPushAdsTest extends AppTest {

    /** The scanner that `from` opened sees a QR code holding `text`, returns it and closes. */
    static void scan(Activity from, String text) throws Exception {
        // This takes the recorded start intent, so the caller's scan control must have been
        // clicked just before; if nothing was started, the class-name check below cannot pass.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), intent.getComponent().getClassName());
        // The scanner is built from the caller's own intent, so any extras the caller set reach
        // it; setup runs it through create, start and resume.
        ActivityController<QRScannerActivity> scanner = Robolectric.buildActivity(QRScannerActivity.class, intent).setup();
        assertTrue(((ViewGroup) scanner.get().findViewById(R.id.content_frame)).getChildAt(0) instanceof CustomScannerView);
        // The text becomes a 200x200 module matrix; 200 is also the image width, height and row
        // stride below, so every use must change together.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        // Fills the ARGB pixels row by row: index i is column i % 200 of row i / 200, so i = 401
        // is column 1 of row 2. Set modules become opaque black and the rest opaque white.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        // Decoding the rendered image gives handleResult a real ZXing Result rather than a
        // hand-built one; the PURE_BARCODE hint tells the reader the image holds only an unrotated
        // code.
        scanner.get().handleResult(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels))), Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)));
        // handleResult must finish the scanner by itself; the result is passed back only after
        // that.
        assertTrue(scanner.get().isFinishing());
        // Ends the scanner's lifecycle so no resumed scanner is left behind once returnResult
        // hands its result to from.
        scanner.pause().stop().destroy();
        returnResult(from, scanner.get());
    }

    /**
     * Opens the product list from its dashboard card; next takes the FragmentActivity that
     * started, so main must already be running.
     */
    private FragmentActivity openProducts(MainActivity main) {
        main.findViewById(R.id.cardMenuProducts).performClick();
        return next(main, FragmentActivity.class);
    }

    /**
     * Checks the scanner's camera-permission callback, then scans twice from the product list: a
     * known id opens a detail dialog, and an unknown one shows a toast and no dialog.
     */
    @Test
    public void scanOnProductListOpensThatProductOrSaysNotFound() throws Exception {
        // The camera allowed only when first asked: the frame still holds a single scanner view.
        QRScannerActivity first = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        // The permission is granted before the callback runs, so the scanner finds it held; 1054
        // is the request code passed to that callback.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        first.onRequestPermissionsResult(1054, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.content_frame)).getChildCount());
        addProduct("Blue pen", "PEN-001", 1.5);
        FragmentActivity products = openProducts(start(MainActivity.class, null));

        // Two controls open the scanner from the list, fabScan here and imgOther below, and the
        // test checks the outcome of each.
        products.findViewById(R.id.fabScan).performClick();
        scan(products, "PEN-001");
        // The product detail shows as a dialog, so its texts are read from the latest dialog's
        // decor view, not from the activity.
        List<String> detail = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(detail.toString(), detail.contains("Blue pen") && detail.contains("PEN-001"));
        ShadowDialog.getLatestDialog().dismiss();

        // The earlier dialog was dismissed, so if the unknown id opens no dialog, the latest one
        // is that dismissed dialog and isShowing below is false.
        products.imgOther.performClick();
        scan(products, "PEN-404");
        assertEquals("Product Not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * One scan is used in three places: the new-product editor's id field, the transaction
     * editor's product (a miss, then a hit), and the product picker, which closes and returns its
     * match.
     */
    @Test
    public void scanFillsTheProductIdAndPicksTheTransactionsProduct() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        addProduct("Blue pen", "PEN-001", 1.5);
        addProduct("Cup", "CUP-2", 3);
        MainActivity main = start(MainActivity.class, null);
        FragmentActivity products = openProducts(main);
        products.findViewById(R.id.fabAdd).performClick();
        AddEditProductActivity editor = next(products, AddEditProductActivity.class);
        editor.findViewById(R.id.imgScan).performClick();
        // The editor copies the scanned text as it is, without looking it up, so NEW-7, which is
        // in no product, is still accepted.
        scan(editor, "NEW-7");
        assertEquals("NEW-7", ((TextView) editor.findViewById(R.id.etProductId)).getText().toString());

        // fabIn opens an IN transaction editor from the dashboard, apart from the product list
        // opened above.
        main.findViewById(R.id.fabIn).performClick();
        AddEditTransactionActivity transaction = next(main, AddEditTransactionActivity.class);
        TextView product = transaction.findViewById(R.id.etName);
        transaction.findViewById(R.id.imgScan).performClick();
        scan(transaction, "PEN-404");
        assertEquals("Product Not found", ShadowToast.getTextOfLatestToast());
        // A miss leaves the product field empty; the scanned text is not kept.
        assertEquals("", product.getText().toString());
        transaction.findViewById(R.id.imgScan).performClick();
        scan(transaction, "PEN-001");
        // A hit fills the field as the name followed by the product id in parentheses.
        assertEquals("Blue pen (PEN-001)", product.getText().toString());

        transaction.findViewById(R.id.cardProduct).performClick();
        ProductSelectionActivity selection = next(transaction, ProductSelectionActivity.class);
        // In the picker the add control opens the scanner; a match selects that product and closes
        // the picker.
        selection.findViewById(R.id.imgAdd).performClick();
        scan(selection, "CUP-2");
        assertTrue(selection.isFinishing());
        returnResult(transaction, selection);
        assertEquals("Cup (CUP-2)", product.getText().toString());
    }

    /**
     * With exact alarms refused, MainActivity asks for notification permission and then sends the
     * user to exact-alarm settings; only after resume finds exact alarms allowed does it schedule
     * three alarms.
     */
    @Test
    public void mainSetsRemindersOnceExactAlarmsAreAllowedAndTheDailyOneNotifies() throws Exception {
        // The flag is static on the shadow, so it is already refused when the activity is created.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The activity's own request is replayed with its own request code, so the test never
        // depends on that code's value.
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("Please Allow Notification Permission"));
        dialog.findViewById(R.id.btnOk).performClick();
        // OK opens the platform's request-exact-alarm settings action.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Back from the settings screen with exact alarms allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // now is read just before resume, so the two alarms set relative to the clock fall inside
        // the 1000 ms tolerance below.
        long now = System.currentTimeMillis();
        // Pausing and resuming runs onResume again, where the activity checks once more whether
        // exact alarms are allowed.
        controller.pause().resume();
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        nine.set(Calendar.SECOND, 0);
        nine.set(Calendar.MILLISECOND, 0);
        // The daily alarm is expected at 09:00:00.000 today, or tomorrow if that moment is not
        // after now: at 08:30 it is today, at 09:00 sharp or at 14:00 it is tomorrow.
        if (nine.getTimeInMillis() <= now) nine.add(Calendar.DAY_OF_MONTH, 1);
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byCode = byCode(alarms);
        // Three keys mean three alarms with different request-code extras.
        assertEquals(3, byCode.size());
        // The daily alarm is compared exactly; the other two are within a second, since they come
        // from the clock at scheduling time.
        assertEquals(nine.getTimeInMillis(), byCode.get(1111).getTriggerAtMs());
        assertEquals(now + 3 * AlarmManager.INTERVAL_HOUR, byCode.get(1103).getTriggerAtMs(), 1000);
        assertEquals(now + AlarmManager.INTERVAL_DAY, byCode.get(1124).getTriggerAtMs(), 1000);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // fireAlarm sends the alarm's pending intent, and idle runs the posted work before the
        // notifications are read.
        alarms.fireAlarm(byCode.get(1111));
        idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Its time to manage Stock Inventory!", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification starts SplashActivity; the start is read from the application's
        // queue because no activity sent it.
        posted.get(0).contentIntent.send();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The 24-hour reminder posts nothing; it sets the 3-hour one and the daily one again.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) alarmManager.cancel(alarm.operation);
        // The pending intent is sent directly because its alarm was just cancelled and can no
        // longer be fired.
        byCode.get(1124).operation.send();
        idle();
        // The count stays at the one notification from before.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The 1124 receiver sets 1103 and 1111 again but not itself.
        assertEquals(Set.of(1103, 1111), byCode(alarms).keySet());
    }

    /**
     * Maps each scheduled alarm by the REQUEST_CODE_ALARM_NAME int extra on its saved intent. An
     * alarm without the extra maps to 0, and two alarms with equal values keep only the later one,
     * which would lower the size checked above.
     */
    private static Map<Integer, ShadowAlarmManager.ScheduledAlarm> byCode(ShadowAlarmManager alarms) {
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byCode = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms())
            byCode.put(shadowOf(alarm.operation).getSavedIntent().getIntExtra("REQUEST_CODE_ALARM_NAME", 0), alarm);
        return byCode;
    }

    /**
     * Messages with no type, or with a type other than 111, store nothing. A 111 message stores
     * its fields as AdStructure JSON under AD_STRUCTURE in userPref, stamped with the current
     * time.
     */
    @Test
    public void pushOfType111StoresTheAdSettingsAndANewTokenSubscribesTheTopic() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("ad_type", "admob");
        // Three messages are rejected here: ad_type alone, type 222, and an empty map.
        service.onMessageReceived(new RemoteMessage(data));
        data.put("type", "222");
        service.onMessageReceived(new RemoteMessage(data));
        service.onMessageReceived(new RemoteMessage(new HashMap<>()));
        assertNull(app.getSharedPreferences("userPref", Context.MODE_PRIVATE).getString("AD_STRUCTURE", null));

        // The same map is reused, so ad_type admob is still in it.
        data.put("type", "111");
        data.put("interstitial", "unit-full");
        data.put("native_ad", "unit-native");
        // before is taken ahead of the call so the stored update time can be checked against it.
        long before = System.currentTimeMillis();
        service.onMessageReceived(new RemoteMessage(data));
        AdStructure stored = new Gson().fromJson(app.getSharedPreferences("userPref", Context.MODE_PRIVATE).getString("AD_STRUCTURE", null), AdStructure.class);
        assertEquals("admob", stored.getMainAdType());
        assertEquals("unit-full", stored.getInterstitial());
        assertEquals("unit-native", stored.getNativeAd());
        // No banner key was sent, so banner stays null.
        assertNull(stored.getBanner());
        assertTrue(stored.getUpdateDateTime() >= before);

        service.onNewToken("token-1");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("MSSTOCK"));
    }

    /**
     * Ads get no fill, so the banner and native frames end up hidden. Leaving the product list
     * finishes it at once and asks for a new interstitial, but no longer once adCount reaches
     * adLimit.
     */
    @Test
    public void adsGetNoFillSoTheirFramesHideAndBackGoesOnAtOnce() {
        MainActivity main = start(MainActivity.class, null);
        FragmentActivity products = openProducts(main);
        assertEquals(View.GONE, products.findViewById(R.id.frmMainBannerView).getVisibility());
        products.findViewById(R.id.fabAdd).performClick();
        assertEquals(View.GONE, next(products, AddEditProductActivity.class).findViewById(R.id.cardNative).getVisibility());
        // The activity is only created, not resumed, so the native card can be seen before the
        // ad's answer.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).create();
        assertEquals("shown until the ad's answer comes", View.VISIBLE, settings.get().findViewById(R.id.cardNative).getVisibility());
        idle();
        assertEquals(View.GONE, settings.get().findViewById(R.id.cardNative).getVisibility());

        products.onBackPressed();
        assertTrue(products.isFinishing());
        assertFalse("a fresh interstitial is asked for", shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        // After the failed interstitial load, adCount reads 0.
        assertEquals(0, AdConstants.adCount);

        // adCount is set to adLimit, so the next back press must ask for no ad.
        AdConstants.adCount = AdConstants.adLimit;
        FragmentActivity again = openProducts(main);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue("none is asked for past the limit", shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * With the ad-free flag on, the native card and the banner frame are hidden and the back press
     * queues no ad request.
     */
    @Test
    public void adFreeUserNeverAsksForAnAd() {
        AppPref.setIsAdfree(true);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).create();
        assertEquals(View.GONE, settings.get().findViewById(R.id.cardNative).getVisibility());
        FragmentActivity products = openProducts(start(MainActivity.class, null));
        assertEquals(View.GONE, products.findViewById(R.id.frmMainBannerView).getVisibility());
        products.onBackPressed();
        assertTrue(products.isFinishing());
        assertTrue("no ad load is pending", shadowOf(Looper.getMainLooper()).isIdle());
    }
}
