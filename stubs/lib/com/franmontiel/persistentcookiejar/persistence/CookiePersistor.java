// Small working replacement for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar),
// which no registry here serves. Cookies live in memory and, those with an expiry date, in
// SharedPreferences across restarts; expired ones are dropped; clear() forgets all (logout).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
