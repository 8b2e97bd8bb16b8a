// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no registry
// here serves (it is also withdrawn from Play services). A plain stand-in for a device push service,
// not rebuilt: it hands out a token and lets a test deliver a message. Only the members the app
// calls are here.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A test delivers a message by starting the service with an intent of action ACTION_RECEIVE whose
 * extras are the message (a "from" extra names the sender), e.g. through Robolectric's
 * ServiceController.withIntent(intent).startCommand(0, 1). The message reaches onMessageReceived
 * on the calling thread, before onStartCommand returns.
 */
public abstract class GcmListenerService extends Service {
    /** The action of an incoming push message. */
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";

    public GcmListenerService() {
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, String error) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
            String from = data.getString(EXTRA_FROM);
            data.remove(EXTRA_FROM);
            if (MESSAGE_TYPE_DELETED.equals(data.getString(EXTRA_MESSAGE_TYPE))) {
                onDeletedMessages();
            } else {
                data.remove(EXTRA_MESSAGE_TYPE);
                onMessageReceived(from, data);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Stand-in only: the intent that delivers data from the sender to a listener service. */
    public static Intent newMessageIntent(String from, Bundle data) {
        Intent intent = new Intent(ACTION_RECEIVE);
        if (data != null) {
            intent.putExtras(data);
        }
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }
}
