/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push service not available
 * here): a Service whose two callbacks a subclass overrides. No push server delivers to it; a host
 * or test calls onMessageReceived and onNewToken itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
