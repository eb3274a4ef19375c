/*
 * Receives Firebase Cloud Messaging data messages and turns qualifying ones into a stored
 * AdStructure. When a message's "type" value is "111", its ad keys are copied one by one into a
 * new AdStructure, which is saved through AppPref. When a token is refreshed, the device
 * subscribes to the "MSSTOCK" topic, and the token itself is only logged.
 */
package com.lanletec.stock.manager.appBase.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanletec.stock.manager.appBase.appPref.AppPref;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived");


        // Messages with only a notification part have an empty data map and are ignored.
        if (remoteMessage.getData().size() > 0) {
            try {

                // If the "type" key is absent, get returns null and equals throws, which the catch
                // below absorbs, so the message is dropped.
                if (remoteMessage.getData().get("type").equals("111")) {

                    // Each key missing from the payload leaves its field null, and the stored
                    // structure still replaces the earlier one.
                    AdStructure adStructure = new AdStructure();
                    adStructure.setAppOpen(remoteMessage.getData().get("app_open"));
                    adStructure.setAppOpenType(remoteMessage.getData().get("app_open_type"));
                    adStructure.setInterstitial(remoteMessage.getData().get("interstitial"));
                    adStructure.setInterstitialType(remoteMessage.getData().get("interstitial_type"));
                    adStructure.setSplashFull(remoteMessage.getData().get("splash_full"));
                    adStructure.setSplashFullType(remoteMessage.getData().get("splash_full_type"));
                    adStructure.setBanner(remoteMessage.getData().get("banner"));
                    adStructure.setBannerType(remoteMessage.getData().get("banner_type"));
                    adStructure.setNativeAd(remoteMessage.getData().get("native_ad"));
                    adStructure.setNativeType(remoteMessage.getData().get("native_type"));
                    adStructure.setRewarded(remoteMessage.getData().get("rewarded"));
                    adStructure.setRewardedType(remoteMessage.getData().get("rewarded_type"));
                    adStructure.setPublisherId(remoteMessage.getData().get("publisher_id"));
                    adStructure.setAppId(remoteMessage.getData().get("app_id"));
                    adStructure.setMainAdType(remoteMessage.getData().get("ad_type"));

                    AppPref.setAdStructure(adStructure);

                    Log.e(TAG, "type:"+remoteMessage.getData().get("type")+" => "+remoteMessage.getData().get("ad_type"));
                }
            } catch (Exception e) {
                // Any exception thrown while reading the payload or saving it is printed and not
                // rethrown, so one bad message never stops the service.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    public void sendRegistrationToServer(String token) {

        // The topic subscription runs asynchronously, and its result is only logged, with no retry
        // on failure.
        FirebaseMessaging.getInstance().subscribeToTopic("MSSTOCK")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.d(TAG, "subscribeToTopic onComplete" + task.isSuccessful());
                    }
                });
    }

}
