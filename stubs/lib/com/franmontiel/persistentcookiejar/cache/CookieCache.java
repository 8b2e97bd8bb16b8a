// Small working replacement for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar),
// which no registry here serves. Cookies live in memory and, those with an expiry date, in
// SharedPreferences across restarts; expired ones are dropped; clear() forgets all (logout).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies in memory. Its iterator supports remove. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing a held one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
