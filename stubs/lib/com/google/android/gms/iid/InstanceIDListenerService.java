// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no registry
// here serves (it is also withdrawn from Play services). A plain stand-in for a device push service,
// not rebuilt: it hands out a token and lets a test deliver a message. Only the members the app
// calls are here.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A test asks for a token refresh by starting the service with an intent of action
 * ACTION_TOKEN_REFRESH; onTokenRefresh then runs on the calling thread.
 */
public class InstanceIDListenerService extends Service {
    public static final String ACTION_TOKEN_REFRESH = "com.google.android.gms.iid.InstanceID";

    public InstanceIDListenerService() {
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
