// Stand-in for the Facebook SDK's AppEvent companion state as the minifier left it
// (com.facebook.appevents.e): i is the set of event names already checked against the SDK's naming
// rule, shared by every validation and guarded by synchronizing on the set itself.
package com.facebook.appevents;

import java.util.HashSet;

public final class e_2 {
    /** Event names that already passed validation. */
    public static final HashSet<String> i = new HashSet<>();

    private e_2() {
    }
}
