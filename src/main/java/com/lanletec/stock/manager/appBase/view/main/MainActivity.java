/*
 * Runs the app's main screen: it hosts a dashboard fragment, handles the toolbar menu and the menu
 * cards, and refreshes the dashboard whenever a screen launched through activityLauncher returns.
 * At startup it asks for notification permission and then, on newer Android versions, for
 * exact-alarm access; each resume reschedules reminders once that access exists. The back key may
 * show a rating or action dialog instead of closing. A static section preloads a Google Mobile Ads
 * interstitial that any screen can show through BackPressedAd. A listener stored in a static field
 * runs after the ad closes or when no ad can be shown.
 */
package com.lanletec.stock.manager.appBase.view.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.BetterActivityResult;
import com.lanletec.stock.manager.appBase.MyApp;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.main.MainActivityModel;
import com.lanletec.stock.manager.appBase.utils.AdConstants;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnFragmentInteraction;
import com.lanletec.stock.manager.appBase.utils.OnTwoButtonDialogClick;
import com.lanletec.stock.manager.appBase.utils.adBackScreenListener;
import com.lanletec.stock.manager.appBase.view.FragmentActivity;
import com.lanletec.stock.manager.appBase.view.ProVersionActivity;
import com.lanletec.stock.manager.appBase.view.SettingActivity;
import com.lanletec.stock.manager.appBase.view.SplashActivity;
import com.lanletec.stock.manager.appBase.view.dashboard.DashboardFragment;
import com.lanletec.stock.manager.appBase.view.product.ProductListFragment;
import com.lanletec.stock.manager.appBase.view.product.ProductListLowFragment;
import com.lanletec.stock.manager.appBase.view.transaction.TransactionListFragment;
import com.lanletec.stock.manager.databinding.ActivityMainBinding;
import com.lanletec.stock.manager.notification.AlarmUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * setBinding must run before setToolbar and setOnClicks, because both read the binding field that
 * setBinding assigns.
 */
public class MainActivity extends BaseActivityBinding implements OnFragmentInteraction, EasyPermissions.PermissionCallbacks {

    private ActivityMainBinding binding;
    private MainActivityModel model;
    public ImageView imgAdd;
    /**
     * Holds the fragment last passed to makeFragmentVisible; result callbacks refresh data only
     * when it is a DashboardFragment.
     */
    private Fragment currentFragment;
    private FragmentPagerAdapterClass pagerAdapter;
    public boolean isUpdateFragList = false;
    /**
     * Passed to EasyPermissions with the request and checked again in onPermissionsGranted, so
     * only this request leads on to the exact-alarm dialog.
     */
    public static final int RC_NOTIFICATION = 1566;
    /**
     * Created in a field initializer, so it exists before any lifecycle callback runs; each launch
     * call pairs an intent with the callback that handles its result.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    public static boolean showRateUs = false;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        model = new MainActivityModel();
        binding.setModel(model);
        // Starts loading the interstitial early, so it may be ready by the time BackPressedAd is
        // called.
        LoadAd();
        methodRequiresNotificationPermission();
    }

    @Override
    protected void setToolbar() {
        imgAdd = binding.imgAdd;
        binding.imgAdd.setOnClickListener(this::onClick);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    /**
     * Both paths end in openAlarmPermissionDialog: directly when the permission is already held,
     * or through onPermissionsGranted once the user grants it.
     */
    private void methodRequiresNotificationPermission() {
        String[] perms = {"android.permission.POST_NOTIFICATIONS"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openAlarmPermissionDialog();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.notification_permission), RC_NOTIFICATION, perms);
        }
    }

    void openAlarmPermissionDialog() {
        // Applies only above TIRAMISU (API 34 and up), and only while exact alarms are not
        // allowed; Cancel leaves things as they are.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                AppConstants.showTwoButtonDialog(context, "Please Allow Notification Permission", "Allow Alarm and reminder permission in setting. Otherwise, you might not receive reminders on time.", true, true, "Allow", "Cancel", new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        setExactAlarmPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    void setExactAlarmPermission() {
        // Opens the system exact-alarm settings for this package without waiting for a result;
        // onResume picks up the change when the user comes back.
        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // This check runs on every resume, so alarms are scheduled as soon as the user grants
        // access in settings. Below API 34 nothing is scheduled here.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if (alarmManager.canScheduleExactAlarms()) {
                AlarmUtil.setAllAlarm(context);
            }
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.drawer_setting:
                // The callback refreshes the dashboard whatever the result code, so changes made
                // in settings show on return.
                activityLauncher.launch(new Intent(context, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), result -> {
                    if (currentFragment instanceof DashboardFragment) {
                        ((DashboardFragment) currentFragment).resetData();
                    }
                });
                return true;
            case R.id.drawer_ratting:
                AppConstants.showRattingDialog(context, "Support us by giving rate and your precious review !!\nIt will take few seconds only.", "https://play.google.com/store/apps/details?id=com.lanletec.stock.manager", true);
                return true;
            case R.id.drawer_share:
                AppConstants.shareApp(context);
                return true;
            case R.id.drawer_feedback:
                AppConstants.emailUs(context);
                return true;
            case R.id.drawer_privacy_policy:
                AppConstants.openUrl(context, Constants.PRIVACY_POLICY_URL);
                return true;
            case R.id.drawer_terms_of_service:
                AppConstants.openUrl(context, Constants.TERMS_OF_SERVICE_URL);
                return true;
            case R.id.drawer_proversion:
                // Started without a result callback, so the dashboard is not refreshed when the
                // user returns from this screen.
                startActivity(new Intent(context, ProVersionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setOnClicks() {
        binding.cardMenuDashboard.setOnClickListener(this::onClick);
        binding.cardMenuProducts.setOnClickListener(this::onClick);
        binding.cardMenuLowStock.setOnClickListener(this::onClick);
        binding.cardMenuAllTransaction.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardMenuDashboard:
                setPager(true, 0, true);
                break;
            case R.id.cardMenuProducts:
                // The numbers 1, 2 and 3 select the products, low-stock and all-transactions
                // screens; FragmentActivity reads them from FRAGMENT_TYPE_CONS.
                openFragmentActivity(context, 1);
                break;
            case R.id.cardMenuLowStock:
                openFragmentActivity(context, 2);
                break;
            case R.id.cardMenuAllTransaction:
                openFragmentActivity(context, 3);
                break;
            case R.id.imgBack:
                // Goes through onBackPressed below, so a rating or action dialog may appear
                // instead of the screen closing.
                onBackPressed();
                break;
        }
    }


    @Override
    protected void initMethods() {
        // Passing false clears any back stack, which makes the dashboard the root fragment.
        makeFragmentVisible(new DashboardFragment(), false);
    }

    public void makeFragmentVisible(Fragment fragment, boolean addToBackstack) {
        currentFragment = fragment;
        // The class name serves as both the fragment tag and the back-stack entry name.
        String backStateName = fragment.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameContainer, fragment, backStateName);
        // With true, Back returns to the fragment being replaced. With false, every entry is
        // popped, the first one included (null name plus INCLUSIVE), and this transaction cannot
        // be added to the stack.
        if (addToBackstack) {
            ft.addToBackStack(backStateName);
        } else {
            FragmentManager manager = getSupportFragmentManager();
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            ft.disallowAddToBackStack();
        }
        ft.commit();
    }

    public void openFragmentActivity(Context ctx, int fragmentActivityType) {
        Intent intent = new Intent(ctx, FragmentActivity.class);
        intent.putExtra(FragmentActivity.FRAGMENT_TYPE_CONS, fragmentActivityType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The result code is ignored; any return from the launched screen reloads dashboard data.
        activityLauncher.launch(intent, result -> {
            if (currentFragment instanceof DashboardFragment) {
                ((DashboardFragment) currentFragment).resetData();
            }
        });
    }


    private void setTabLayout() {
        // Four pages. The offscreen limit of 4 keeps every page's fragment alive while swiping.
        pagerAdapter = new FragmentPagerAdapterClass(getSupportFragmentManager(), 4);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 3 pass true as isNotScroll. The add button is visible only on
                // position 3, the transactions page.
                setPager(false, position, position == 0 || position == 3);
                if (position == 3) {
                    setToolbarAndMenu(true);
                } else
                    setToolbarAndMenu(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setToolbarAndMenu(boolean flag) {
        binding.imgAdd.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void setPager(boolean scrolling, int position, boolean isNotScroll) {
    }

    private void scrollView(int index, final boolean isNotScroll) {
        // Reads the index-th child of the LinearLayout inside the horizontal scroll view to get
        // the width to scroll by.
        final View child = ((LinearLayout) binding.horizontalScrollView.getChildAt(0)).getChildAt(index);
        Handler handler = new Handler(getMainLooper());
        // The scroll is deferred by 100 ms on the main looper. With a child 500 px wide,
        // isNotScroll jumps to x = 100, while the other branch animates to x = 500.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isNotScroll) {
                    binding.horizontalScrollView.scrollTo(child.getWidth() / 5, 0);
                } else {
                    binding.horizontalScrollView.smoothScrollTo(child.getWidth(), 0);
                }

            }
        }, 100);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    private class FragmentPagerAdapterClass extends FragmentPagerAdapter {
        int TabCount;

        private FragmentPagerAdapterClass(FragmentManager fragmentManager, int CountTabs) {
            super(fragmentManager);
            this.TabCount = CountTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to dashboard, products and low stock; any other position falls
            // through to TransactionListFragment.
            if (position == 0) {
                return new DashboardFragment();
            } else if (position == 1) {
                return new ProductListFragment();
            } else if (position == 2) {
                return new ProductListLowFragment();
            } else
                return new TransactionListFragment();
        }

        @Override
        public int getCount() {
            return TabCount;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_NOTIFICATION) {
            openAlarmPermissionDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handle permission denial
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press while the rate flag is unset shows the rating dialog and sets the
        // flag, so the activity stays open. Later presses show the action dialog once, while no
        // rate action is recorded and SplashActivity.isRated is true; that flag is cleared so the
        // dialog does not repeat. Otherwise the default back behaviour runs.
        if (!AppPref.IsRateUS(this)) {
            showRateUs = false;
            AppConstants.showRattingDialog(context, "Support us by giving rate and your precious review !!\nIt will take few seconds only.", "https://play.google.com/store/apps/details?id=com.lanletec.stock.manager", false);
            AppPref.setIsRateUS(this, true);
        } else if (!AppPref.isRateAction(this) && SplashActivity.isRated) {
            SplashActivity.isRated = false;
            AppConstants.showDialogAction(context);
        } else super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1001 refreshes the dashboard; results from
        // activityLauncher are handled by its own callbacks.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (currentFragment instanceof DashboardFragment) {
                    ((DashboardFragment) currentFragment).resetData();
                }
            }
        }
    }


    /**
     * Static so that it survives from BackPressedAd until the ad closes, when BackScreen calls it.
     */
    private static adBackScreenListener mAdBackScreenListener;

    /**
     * Runs after an ad is dismissed or fails to show, or at once when no ad is shown. It then
     * preloads the next ad while the show count is under the cap.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
            // Dropped once called, so the static field no longer holds the caller's screen.
            mAdBackScreenListener = null;
        }
        // adCount rises in BackPressedAd. With adLimit 3, no new ad is loaded once three have been
        // shown.
        if (AdConstants.adCount < AdConstants.adLimit) {
            LoadAd();
        }

    }

    private static AdManagerInterstitialAd adManagerInterstitialAd;
    private static InterstitialAd admob_interstitial;

    public static void LoadAd() {

        try {
            // Ad-free users get no load at all, so admob_interstitial stays null and BackPressedAd
            // goes straight to BackScreen.
            if (AppPref.getIsAdfree()) {
                return;
            }
            Log.d("Loadad", "called");


            // A new callback is built on each load and attached to that ad in onAdLoaded.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    admob_interstitial = null;
                    // A failed show also goes through BackScreen, so the waiting screen still
                    // carries on.
                    BackScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    admob_interstitial = null;
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            // Uses the application context because this static method is not tied to any one
            // activity. Loading is asynchronous, and admob_interstitial stays null until
            // onAdLoaded runs.
            InterstitialAd.load(MyApp.getContext(), AdConstants.AD_Full, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    admob_interstitial = interstitialAd;
                    admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    admob_interstitial = null;
                    super.onAdFailedToLoad(loadAdError);
                }
            });
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, leaving no ad loaded.
            e.printStackTrace();
        }
    }

    public static void BackPressedAd(Activity activity, adBackScreenListener AdBackScreenListener) {
        // Stored before anything else so that BackScreen, whichever path reaches it, can notify
        // the caller.
        mAdBackScreenListener = AdBackScreenListener;
        // Shows an ad only if one is loaded and fewer than adLimit have been shown. With adCount 0
        // and adLimit 2, the ad shows and adCount becomes 1.
        if (admob_interstitial != null && AdConstants.adCount < AdConstants.adLimit) {
            try {
                admob_interstitial.show(activity);
            } catch (Exception e) {
                // If show throws, the caller continues at once through BackScreen; the count below
                // still goes up.
                BackScreen();
            }

            AdConstants.adCount++;
        } else if (adManagerInterstitialAd != null && AdConstants.adCount < AdConstants.adLimit) {
            try {
                adManagerInterstitialAd.show(activity);
            } catch (Exception e) {
                BackScreen();

            }
            AdConstants.adCount++;
        } else {
            // With no ad ready, or the cap reached, the listener runs right away, so the caller
            // goes on without an ad.
            BackScreen();

        }
    }
}
