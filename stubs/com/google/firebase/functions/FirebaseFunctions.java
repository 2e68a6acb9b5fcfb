// Stand-in for com.google.firebase.functions.FirebaseFunctions (Firebase Functions is not served by
// Maven and the cloud functions are out of reach): callables are answered in this process by the
// local backend (devserver.DevBackend), which computes each result from the call's data.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> INSTANCES = new ConcurrentHashMap<>();

    private final String region;
    private final Serializer serializer = new Serializer();

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance() {
        return getInstance("us-central1");
    }

    public static FirebaseFunctions getInstance(String regionOrCustomDomain) {
        return INSTANCES.computeIfAbsent(regionOrCustomDomain, FirebaseFunctions::new);
    }

    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return getInstance();
    }

    public static FirebaseFunctions getInstance(FirebaseApp app, String regionOrCustomDomain) {
        return getInstance(regionOrCustomDomain);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** The serializer the library decodes callable replies with. */
    public Serializer getSerializer() {
        return serializer;
    }

    String getRegion() {
        return region;
    }
}
