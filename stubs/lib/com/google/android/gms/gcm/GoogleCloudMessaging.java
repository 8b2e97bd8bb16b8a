// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no registry
// here serves (it is also withdrawn from Play services). A plain stand-in for a device push service,
// not rebuilt: it hands out a token and lets a test deliver a message. Only the members the app
// calls are here.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {
    /** The scope of a GCM token, for InstanceID.getToken. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
