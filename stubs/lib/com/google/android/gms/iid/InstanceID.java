// Stand-in for Google Cloud Messaging (com.google.android.gms:play-services-gcm), which no registry
// here serves (it is also withdrawn from Play services). A plain stand-in for a device push service,
// not rebuilt: it hands out a token and lets a test deliver a message. Only the members the app
// calls are here.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

/**
 * Tokens are made up here, kept in the app's private SharedPreferences and so stable across
 * restarts: the same sender and scope get the same token until deleteToken or deleteInstanceID.
 * Each token reads "stub-gcm-token:" + the instance id + ":" + sender + ":" + scope.
 */
public class InstanceID {
    public static final String TOKEN_PREFIX = "stub-gcm-token:";

    private static final String PREFS = "com.google.android.gms.iid.stub";
    private static final String KEY_ID = "id";
    private static final String KEY_CREATED = "created";

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public synchronized String getId() {
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            prefs.edit().putString(KEY_ID, id).putLong(KEY_CREATED, System.currentTimeMillis()).commit();
        }
        return id;
    }

    public long getCreationTime() {
        getId();
        return prefs.getLong(KEY_CREATED, 0L);
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        return getToken(authorizedEntity, scope, null);
    }

    public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        String key = tokenKey(authorizedEntity, scope);
        String token = prefs.getString(key, null);
        if (token == null) {
            token = TOKEN_PREFIX + getId() + ":" + authorizedEntity + ":" + scope;
            prefs.edit().putString(key, token).commit();
        }
        return token;
    }

    public synchronized void deleteToken(String authorizedEntity, String scope) throws IOException {
        prefs.edit().remove(tokenKey(authorizedEntity, scope)).commit();
    }

    public synchronized void deleteInstanceID() throws IOException {
        prefs.edit().clear().commit();
    }

    private static String tokenKey(String authorizedEntity, String scope) {
        return "token|" + authorizedEntity + "|" + scope;
    }
}
