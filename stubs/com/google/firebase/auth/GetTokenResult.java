// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth is not served by Maven).
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final long issuedAtSeconds;

    GetTokenResult(String token, long issuedAtSeconds) {
        this.token = token;
        this.issuedAtSeconds = issuedAtSeconds;
    }

    public String getToken() {
        return token;
    }

    public long getIssuedAtTimestamp() {
        return issuedAtSeconds;
    }

    /**
     * Always one hour after issue; the real class reads the token's exp claim.
     */
    public long getExpirationTimestamp() {
        return issuedAtSeconds + 3600;
    }

    public String getSignInProvider() {
        org.json.JSONObject c = JwtClaims.claims(token);
        return c == null ? null : c.optJSONObject("firebase").optString("sign_in_provider", null);
    }

    public Map<String, Object> getClaims() {
        java.util.HashMap<String, Object> out = new java.util.HashMap<>();
        org.json.JSONObject c = JwtClaims.claims(token);
        if (c != null) {
            java.util.Iterator<String> keys = c.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                out.put(k, c.opt(k));
            }
        }
        return out;
    }
}
