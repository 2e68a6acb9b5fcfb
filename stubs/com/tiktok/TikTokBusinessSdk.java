// Stand-in for the TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk, served only by
// JitPack, and TikTok's servers are out of reach): initialisation and event tracking are recorded in
// memory; events are kept only while tracking is started.
package com.tiktok;

import com.tiktok.appevents.base.TTBaseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TikTokBusinessSdk {
    public interface TTInitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** What initializeSdk needs: the app and TikTok app ids. */
    public static final class TTConfig {
        private final android.content.Context context;
        private String appId;
        private String ttAppId;

        public TTConfig(android.content.Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public TTConfig setAppId(String appId) { this.appId = appId; return this; }
        public TTConfig setTTAppId(String ttAppId) { this.ttAppId = ttAppId; return this; }
    }

    private static boolean initialized;
    private static boolean tracking;
    private static final List<TTBaseEvent> events = new ArrayList<>();

    private TikTokBusinessSdk() {}

    public static synchronized void initializeSdk(TTConfig config, TTInitCallback callback) {
        if (config.appId == null || config.ttAppId == null) {
            callback.fail(1, "App id and TikTok app id are required");
            return;
        }
        initialized = true;
        callback.success();
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void startTrack() {
        tracking = initialized;
    }

    public static synchronized void trackTTEvent(TTBaseEvent event) {
        if (tracking) events.add(event);
    }

    public static synchronized List<TTBaseEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
