// Reaches the Facebook SDK's AppEventDiskStore.saveEventsToDisk, which the SDK keeps module-internal
// (public on the JVM as saveEventsToDisk$facebook_core_release), for g_2.g0 in AppEventStoreNames.kt.
package com.facebook.appevents;

public final class AppEventDiskAccess {
    private AppEventDiskAccess() {
    }

    /** AppEventDiskStore.saveEventsToDisk(events) */
    public static void save(PersistedEvents events) {
        AppEventDiskStore.saveEventsToDisk$facebook_core_release(events);
    }
}
