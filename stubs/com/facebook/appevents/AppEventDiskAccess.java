// Reaches the Facebook SDK's AppEventDiskStore and PersistedEvents, which the SDK keeps internal to
// Kotlin callers, for g_2.b0()/g_2.g0(events) in AppEventStoreNames.kt: read() is
// AppEventDiskStore.readAndClearStore(), save(events) saveEventsToDisk, and a Stored's a(key, events)
// PersistedEvents.addEvents.
package com.facebook.appevents;

import java.util.List;

public final class AppEventDiskAccess {
    private AppEventDiskAccess() {
    }

    /** PersistedEvents, as the copy of AppEventStore reads and writes it. */
    public static final class Stored {
        final PersistedEvents events;

        Stored(PersistedEvents events) {
            this.events = events;
        }

        /** PersistedEvents.addEvents(key, events) */
        @SuppressWarnings("unchecked")
        public void a(b_2 key, List<?> appEvents) {
            events.addEvents(key.pair, (List<AppEvent>) appEvents);
        }
    }

    /** AppEventDiskStore.readAndClearStore() */
    public static Stored read() {
        return new Stored(AppEventDiskStore.readAndClearStore());
    }

    /** AppEventDiskStore.saveEventsToDisk(events) */
    public static void save(Stored stored) {
        AppEventDiskStore.saveEventsToDisk$facebook_core_release(stored.events);
    }
}
