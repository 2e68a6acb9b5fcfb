// The Facebook SDK's SessionEventsState under the name the minifier left (com.facebook.appevents.r_2),
// which the SDK keeps internal to Kotlin callers: b() is getEventsToPersist().
package com.facebook.appevents;

import java.util.List;

public final class r_2 {
    final SessionEventsState state;

    public r_2(SessionEventsState state) {
        this.state = state;
    }

    /** SessionEventsState.getEventsToPersist() */
    public List<?> b() {
        return state.getEventsToPersist();
    }
}
