// Stand-in for Yandex Metrica (com.yandex.android:mobmetricalib), which no registry here serves.
// A plain stand-in, not the SDK: nothing leaves the device. What the app reports is kept in memory,
// where tests can read it. Only the members the app calls, plus read-back for tests, are here.
package com.yandex.metrica;

public class YandexMetricaConfig {
    public final String apiKey;

    protected YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;

        protected Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
