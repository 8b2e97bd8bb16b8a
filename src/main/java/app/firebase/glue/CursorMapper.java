/*
 * Turns SQLite cursors into event-store values, and through c decides whether a stored remote
 * config gets activated. kind picks the apply branch: 0 fills the list in sink with one b_2 per
 * event row, and any other value groups drop counts per key and returns a finished u5.a_2
 * assembled in extra. owner, sink and extra are cast differently in each branch, so each must hold
 * the types that branch expects or a ClassCastException follows. c ignores kind and reads the same
 * three fields as a pa.b_2 and two t7.g_2 values.
 */
package app.firebase.glue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.firebase.glue.b_2;
import app.firebase.glue.e_2;
import app.firebase.glue.s_2;
import app.firebase.glue.t_2;

public final class CursorMapper implements t_2.a_2, t7.a_2 {

    public final int kind;
    public final Object owner;
    public final Object sink;
    public final Object extra;

    public CursorMapper(int kind, Object owner, Object sink, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.sink = sink;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                t_2 store = (t_2) this.owner;
                List events = (List) this.sink;
                r5.s_2 incrementLimit = (r5.s_2) this.extra;
                Cursor cursor = (Cursor) obj;
                store.getClass();
                while (cursor.moveToNext()) {
                    // Column 0 is the row id; it goes into each b_2 and keys the payload lookup
                    // when the payload is not inline.
                    long columnNumberLong = cursor.getLong(0);
                    // Any nonzero int in column 7 counts as true, and that flag decides whether
                    // the payload comes from column 5 of this row or from a separate table.
                    boolean inline = cursor.getInt(7) != 0;
                    r5.h_2.a_2 eventBuilder = new r5.h_2.a_2();
                    eventBuilder.f = new HashMap<>();
                    eventBuilder.d(cursor.getString(1));
                    eventBuilder.d_3 = cursor.getLong(2);
                    eventBuilder.e = cursor.getLong(3);
                    if (inline) {
                        o5.b_2 create;
                        String string = cursor.getString(4);
                        // A null encoding name in column 4 falls back to the shared t_2.h instead
                        // of building a new o5.b_2.
                        if (string == null) {
                            create = t_2.h;
                        } else {
                            create = new o5.b_2(string);
                        }
                        eventBuilder.c(new r5.m_2(create, cursor.getBlob(5)));
                    } else {
                        String string2 = cursor.getString(4);
                        // The payload is not inline here: bytes are selected from event_payloads
                        // where event_id is this row's id, ordered by sequence_num, and that
                        // cursor goes with v3.k_2(6) to t_2.t, whose result is cast to byte[].
                        eventBuilder.c(new r5.m_2(string2 == null ? t_2.h : new o5.b_2(string2), (byte[]) t_2.t(store.e().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(columnNumberLong)}, null, null, "sequence_num"), new v3.k_2(6))));
                    }
                    // Column 6 is optional; when it is null, b is left unset rather than set to
                    // zero.
                    if (!cursor.isNull(6)) {
                        eventBuilder.b = Integer.valueOf(cursor.getInt(6));
                    }
                    events.add(new b_2(columnNumberLong, incrementLimit, (r5.h_2) eventBuilder.b()));
                }
                // Results go only into the sink list, so callers read that list, not this return
                // value.
                return null;
            default:
                t_2 eventStore = (t_2) this.owner;
                Map eventCounters = (Map) this.sink;
                u5.a_2.a_3 builder = (u5.a_2.a_3) this.extra;
                Cursor cursor2 = (Cursor) obj;
                eventStore.getClass();
                while (cursor2.moveToNext()) {
                    String targetBackendName2 = cursor2.getString(0);
                    int reason = cursor2.getInt(1);
                    u5.c_2.a_2 dropReason = u5.c_2.a_2.REASON_UNKNOWN;
                    // Codes are compared with each enum's v() value; a code no listed reason
                    // carries is logged and stays REASON_UNKNOWN.
                    if (reason != dropReason.v()) {
                        if (reason == u5.c_2.a_2.MESSAGE_TOO_OLD.v()) {
                            dropReason = u5.c_2.a_2.MESSAGE_TOO_OLD;
                        } else if (reason == u5.c_2.a_2.CACHE_FULL.v()) {
                            dropReason = u5.c_2.a_2.CACHE_FULL;
                        } else if (reason == u5.c_2.a_2.PAYLOAD_TOO_BIG.v()) {
                            dropReason = u5.c_2.a_2.PAYLOAD_TOO_BIG;
                        } else if (reason == u5.c_2.a_2.MAX_RETRIES_REACHED.v()) {
                            dropReason = u5.c_2.a_2.MAX_RETRIES_REACHED;
                        } else if (reason == u5.c_2.a_2.INVALID_PAYLOD.v()) {
                            dropReason = u5.c_2.a_2.INVALID_PAYLOD;
                        } else if (reason == u5.c_2.a_2.SERVER_ERROR.v()) {
                            dropReason = u5.c_2.a_2.SERVER_ERROR;
                        } else {
                            v5.a_2.a("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reason);
                        }
                    }
                    long dropEvents = cursor2.getLong(2);
                    // Rows with the same key share one list, so two rows for one key with
                    // CACHE_FULL and SERVER_ERROR give a two-element list in cursor order.
                    if (!eventCounters.containsKey(targetBackendName2)) {
                        eventCounters.put(targetBackendName2, new ArrayList());
                    }
                    ((List) eventCounters.get(targetBackendName2)).add(new u5.c_2(dropEvents, dropReason));
                }
                // Each key becomes one u5.d whose list is an unmodifiable view, so later changes
                // to the map's lists would still show through it.
                for (Map.Entry entry : (Set<Map.Entry>) eventCounters.entrySet()) {
                    int marker = u5.d.c;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    builder.b.add(new u5.d(key, Collections.unmodifiableList(value)));
                }
                long currentTimeMillis = eventStore.d_3.a();
                SQLiteDatabase database = eventStore.e();
                // The read runs in its own transaction, and endTransaction in finally ends it even
                // if the query or s_2 throws; success is marked only after t_2.t returns.
                database.beginTransaction();
                u5.f_2 timeWindow;
                try {
                    // s_2 gets the time read from eventStore.d_3 before the transaction began.
                    timeWindow = (u5.f_2) t_2.t(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]), new s_2(currentTimeMillis));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                builder.a = timeWindow;
                long pageCount = eventStore.e().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Size in bytes is page_size times page_count; for example, 4096-byte pages times
                // 250 pages gives 1,024,000.
                long databaseSize = eventStore.e().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxStorageSizeInBytes = e_2.a.b;
                // The current size is paired with the limit e_2.a.b in one u5.e_2.
                u5.e_2 limits = new u5.e_2(databaseSize, maxStorageSizeInBytes);
                builder.c = new u5.b_2(limits);
                builder.d = eventStore.g.get();
                // The returned value copies builder's four fields, with the collected list wrapped
                // unmodifiable.
                return new u5.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d);
        }
    }

    @Override
    public final Object c(t7.g_2 task) {
        pa.b_2 remoteConfig = (pa.b_2) this.owner;
        t7.g_2 oldConfigFetch = (t7.g_2) this.sink;
        t7.g_2 newConfigFetch = (t7.g_2) this.extra;
        remoteConfig.getClass();
        // When l() is false or i() is null there is nothing to activate, and the result is
        // t7.j_2.e of FALSE with no further work.
        if (!oldConfigFetch.l() || oldConfigFetch.i() == null) {
            return t7.j_2.e(Boolean.FALSE);
        }
        qa.e_2 fetchedEventsConfig = (qa.e_2) oldConfigFetch.i();
        if (newConfigFetch.l()) {
            qa.e_2 newConfig = (qa.e_2) newConfigFetch.i();
            // Nothing to activate when the fetched config matches the current one
            if (newConfig != null && fetchedEventsConfig.c.equals(newConfig.c)) {
                return t7.j_2.e(Boolean.FALSE);
            }
        }
        qa.d dVar = remoteConfig.d;
        // Otherwise three steps are chained: qa.b_2 and qa.c_2 run on dVar.a with the config from
        // oldConfigFetch, then pa.a_2 runs on remoteConfig.b; the returned task is the end of that
        // chain.
        return t7.j_2.c(dVar.a, new qa.b_2(0, dVar, fetchedEventsConfig)).m(dVar.a, new qa.c_2(dVar, fetchedEventsConfig)).e(remoteConfig.b, new pa.a_2(remoteConfig));
    }
}
