/*
 * Holds four untyped slots that serve two separate jobs, chosen by which constructor filled them.
 * apply reads the event-store form: it runs a SQL query and hands the cursor to CursorMapper kind
 * 1, which returns the u5.a_2 summary. c reads the remote-config form: once both installation
 * tasks succeed it fetches, and for a response with status zero it passes the fetched config
 * through two qa steps before ForwardingCallback kind 5 makes the response the final result.
 * Calling the method that belongs to the other form fails at its casts.
 */
package app.firebase.glue;

import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.Map;

import app.firebase.glue.t_2;

public final class RemoteConfigFetchTask implements t_2.a_2, t7.a_2 {

    public final Object configClient;
    public final Object installationId;
    public final Object authToken;
    public final Object fetchTime;

    public RemoteConfigFetchTask(com.google.firebase.remoteconfig.internal.a_2 configClient, t7.g_2 installationId,
            t7.g_2 authToken, Date fetchTime) {
        this.configClient = configClient;
        this.installationId = installationId;
        this.authToken = authToken;
        this.fetchTime = fetchTime;
    }

    /** The form apply reads: the store, the SQL text, the counter map and the builder. */
    public RemoteConfigFetchTask(t_2 store, String query, Map counters, u5.a_2.a_3 builder) {
        this.configClient = store;
        this.installationId = query;
        this.authToken = counters;
        this.fetchTime = builder;
    }

    @Override
    public final Object apply(Object db) {
        t_2 store = (t_2) this.configClient;
        String query = (String) installationId;
        Map counters = (Map) authToken;
        u5.a_2.a_3 builder = (u5.a_2.a_3) fetchTime;
        SQLiteDatabase database = (SQLiteDatabase) db;
        store.getClass();
        // rawQuery gets no selection arguments, so query must be complete SQL text.
        return (u5.a_2) t_2.t(database.rawQuery(query, new String[0]), new CursorMapper(1, store, counters, builder));
    }

    @Override
    public final Object c(t7.g_2 p0) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.configClient;
        t7.g_2 installationIdTask = (t7.g_2) this.installationId;
        t7.g_2 installationAuthTokenTask = (t7.g_2) this.authToken;
        Date successFetchTime = (Date) this.fetchTime;
        int[] iArr = com.google.firebase.remoteconfig.internal.a_2.j;
        fetchHandler.getClass();
        // The ID task is checked before the token task, so when both failed only the ID failure is
        // reported, with h() as its cause.
        if (!installationIdTask.l()) {
            return t7.j_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.h()));
        }
        if (!installationAuthTokenTask.l()) {
            return t7.j_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationAuthTokenTask.h()));
        }
        String installationId = (String) installationIdTask.i();
        String installationAuthToken = ((w9.g_2) installationAuthTokenTask.i()).a();
        try {
            if (false) {
                throw (FirebaseRemoteConfigException) null;
            }
            com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = fetchHandler.a(installationId, installationAuthToken, successFetchTime);
            // A nonzero status in fetchResponse.a skips storing and returns the response at once.
            if (fetchResponse.a != 0) {
                return t7.j_2.e(fetchResponse);
            }
            qa.d dVar = fetchHandler.e;
            final qa.e_2 c = fetchResponse.b;
            // The same two qa steps as in CursorMapper.c run on dVar.a, then ForwardingCallback
            // kind 5 on fetchHandler.c replaces the last result with fetchResponse.
            return t7.j_2.c(dVar.a, new qa.b_2(0, dVar, c)).m(dVar.a, new qa.c_2(dVar, c)).m(fetchHandler.c, new ForwardingCallback(5, fetchResponse));
        } catch (FirebaseRemoteConfigException e) {
            return t7.j_2.d(e);
        }
    }
}
