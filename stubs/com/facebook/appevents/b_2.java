// The Facebook SDK's AccessTokenAppIdPair under the name the minifier left (com.facebook.appevents.b_2).
// The SDK keeps the class internal to Kotlin callers, so this holds the SDK's pair for Java to hand on
// (AppEventDiskAccess, com.bumptech.glide.f_2).
package com.facebook.appevents;

public final class b_2 {
    final AccessTokenAppIdPair pair;

    public b_2(AccessTokenAppIdPair pair) {
        this.pair = pair;
    }

    /** AccessTokenAppIdPair(accessTokenString, applicationId) */
    public b_2(String accessTokenString, String applicationId) {
        this(new AccessTokenAppIdPair(accessTokenString, applicationId));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && pair.equals(((b_2) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }
}
