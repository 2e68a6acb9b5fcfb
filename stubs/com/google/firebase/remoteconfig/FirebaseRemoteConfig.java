// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config is not
// served by Maven and its backend is out of reach): a small working replacement that answers from
// the in-app defaults. There is no server, so a fetch activates nothing new.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private final String namespace;
    private final Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig(String namespace) {
        this.namespace = namespace;
    }

    /** The instance of the given namespace ("firebase" is the app's); one per namespace. */
    public static synchronized FirebaseRemoteConfig getInstance(String namespace) {
        FirebaseRemoteConfig config = INSTANCES.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig(namespace);
            INSTANCES.put(namespace, config);
        }
        return config;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance("firebase");
    }

    public String getNamespace() {
        return namespace;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so no new value is activated: completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null ? Boolean.parseBoolean(value) : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public synchronized long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public synchronized double getDouble(String key) {
        String value = defaults.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_DOUBLE;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }
}
