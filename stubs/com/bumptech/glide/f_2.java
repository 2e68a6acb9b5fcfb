// The Facebook SDK's AppEventCollection under the name the minifier left in com.bumptech.glide (f_2),
// which the SDK keeps internal to Kotlin callers: e() is keySet(), b(key) get(key).
package com.bumptech.glide;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.b_2;
import com.facebook.appevents.r_2;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class f_2 {
    private final AppEventCollection collection;
    private final Map<b_2, AccessTokenAppIdPair> pairs = new java.util.HashMap<>();

    public f_2(AppEventCollection collection) {
        this.collection = collection;
    }

    public f_2() {
        this(new AppEventCollection());
    }

    /** AppEventCollection.keySet() */
    public Set<b_2> e() {
        Set<b_2> keys = new LinkedHashSet<>();
        for (AccessTokenAppIdPair pair : collection.keySet()) {
            b_2 key = new b_2(pair);
            pairs.put(key, pair);
            keys.add(key);
        }
        return keys;
    }

    /** AppEventCollection.get(key) */
    public r_2 b(b_2 key) {
        AccessTokenAppIdPair pair = pairs.get(key);
        SessionEventsState state = pair == null ? null : collection.get(pair);
        return state == null ? null : new r_2(state);
    }
}
