// Names the minifier left for the Facebook SDK's app-event store (package com.facebook.appevents), as
// the copy of AppEventStore.persistEvents/persistEvent calls them on g_2: b0() is
// AppEventDiskStore.readAndClearStore(), g0(events) AppEventDiskStore.saveEventsToDisk (both through
// AppEventDiskAccess: the SDK keeps them internal to Kotlin callers).
package com.facebook.appevents

/** AppEventDiskStore.readAndClearStore() */
fun g_2.b0(): AppEventDiskAccess.Stored = AppEventDiskAccess.read()

/** AppEventDiskStore.saveEventsToDisk(events) */
fun g_2.g0(events: AppEventDiskAccess.Stored) = AppEventDiskAccess.save(events)
