/*
 * Robolectric tests of the main screen: the splash delay, the menu cards, the options menu items,
 * the back-press rate prompt, and the notification and exact-alarm prompts at start. Each test
 * starts MainActivity and follows the next started activity, intent or latest dialog that its
 * clicks produce.
 */
package com.lanletec.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.ProVersionActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.SplashActivity;
import com.lanletec.stock.manager.appBase.view.dashboard.DashboardFragment;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MainMenuTest extends AppTest {

    /**
     * Starts MainActivity directly, skipping the splash.
     */
    private MainActivity main() {
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    @Test
    public void startGoesFromSplashToTheDashboard() {
        SplashActivity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        // Nothing starts at once; after three seconds of main-looper time the splash finishes and
        // MainActivity follows, with the dashboard fragment in its container.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof DashboardFragment);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Stock Manager", "Dashboard", "Products", "Low Stock", "All Transactions")));
    }

    @Test
    public void menuCardsOpenTheirLists() {
        MainActivity main = main();
        // Cards and titles are parallel arrays; card i must start the list with type i + 1, and
        // the default 0 fails the check if the extra is missing.
        int[] cards = {R.id.cardMenuProducts, R.id.cardMenuLowStock, R.id.cardMenuAllTransaction};
        String[] titles = {"Products", "Low Stock", "All Transactions"};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            FragmentActivity list = next(main, FragmentActivity.class);
            assertEquals(i + 1, list.getIntent().getIntExtra(FragmentActivity.FRAGMENT_TYPE_CONS, 0));
            assertEquals(titles[i], ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
        }
    }

    @Test
    public void optionsMenuOpensScreensAndIntents() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.drawer_setting);
        next(main, SettingActivity.class);
        shadowOf(main).clickMenuItem(R.id.drawer_proversion);
        next(main, ProVersionActivity.class);

        // Share wraps an ACTION_SEND in a chooser, feedback is a mailto SENDTO, and the policy and
        // terms items open their URLs.
        shadowOf(main).clickMenuItem(R.id.drawer_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(main).clickMenuItem(R.id.drawer_feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        shadowOf(main).clickMenuItem(R.id.drawer_privacy_policy);
        assertEquals(Uri.parse(Constants.PRIVACY_POLICY_URL), shadowOf(main).getNextStartedActivity().getData());
        shadowOf(main).clickMenuItem(R.id.drawer_terms_of_service);
        assertEquals(Uri.parse(Constants.TERMS_OF_SERVICE_URL), shadowOf(main).getNextStartedActivity().getData());

        // Rating shows a dialog whose OK starts a view intent.
        shadowOf(main).clickMenuItem(R.id.drawer_ratting);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnOk).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void firstBackShowsTheRatePromptOnceThenLeaves() {
        MainActivity main = main();
        // The first back shows the rate prompt and keeps the activity; once the prompt is
        // dismissed, the next back finishes it.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPermissionThenExactAlarmPrompt() {
        // With exact alarms not allowed, start asks for notification permission under
        // RC_NOTIFICATION before showing any dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity main = main();
        assertEquals(MainActivity.RC_NOTIFICATION, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Delivering the granted result brings up the exact-alarm prompt; its OK opens the system
        // exact-alarm settings screen.
        main.onRequestPermissionsResult(MainActivity.RC_NOTIFICATION, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        prompt.findViewById(R.id.btnOk).performClick();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(main).getNextStartedActivity().getAction());

        // Allowed now: coming back sets the reminders.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // A fresh start with exact alarms allowed leaves three alarms scheduled on the
        // AlarmManager.
        main();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());
    }
}
