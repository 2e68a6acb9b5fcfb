// Names the minifier left for the Facebook SDK's app-event persistence (package com.facebook.appevents),
// as the copy of AppEventStore.persistEvents/persistEvent uses them: b_2 is AccessTokenAppIdPair, r_2
// SessionEventsState (b() its events to persist), g_2.b0() AppEventDiskStore.readAndClearStore(),
// g_2.g0(events) AppEventDiskStore.saveEventsToDisk, a PersistedEvents' a(key, events) addEvents, and
// an AppEventCollection's (com.bumptech.glide.f_2) e() its keySet() and b(key) get(key).
package com.facebook.appevents

/** com.facebook.appevents.AccessTokenAppIdPair */
typealias b_2 = AccessTokenAppIdPair

/** com.facebook.appevents.SessionEventsState */
typealias r_2 = SessionEventsState

/** SessionEventsState.getEventsToPersist() */
fun SessionEventsState.b(): List<AppEvent> = eventsToPersist

/** AppEventDiskStore.readAndClearStore() */
fun g_2.b0(): PersistedEvents = AppEventDiskStore.readAndClearStore()

/** AppEventDiskStore.saveEventsToDisk(events) */
fun g_2.g0(events: PersistedEvents) = AppEventDiskAccess.save(events)

/** PersistedEvents.addEvents(key, events) */
fun PersistedEvents.a(key: AccessTokenAppIdPair, events: List<AppEvent>) = addEvents(key, events)

/** AppEventCollection.keySet() */
fun AppEventCollection.e(): Set<AccessTokenAppIdPair> = keySet()

/** AppEventCollection.get(key) */
fun AppEventCollection.b(key: AccessTokenAppIdPair): SessionEventsState? = get(key)
