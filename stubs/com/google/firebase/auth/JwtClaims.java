// Stand-in helper of the Firebase Auth replacement (Firebase Auth is not served by Maven): reads the
// e-mail claim of an unsigned look at a JWT, and makes the local ID tokens.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class JwtClaims {
    private JwtClaims() {}

    static String email(String token) {
        JSONObject claims = claims(token);
        return claims == null ? null : claims.optString("email", null);
    }

    static JSONObject claims(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** An unsigned token ("alg":"none") carrying the user's id and e-mail, for the local backend. */
    static String localIdToken(FirebaseUser user, long issuedAtSeconds) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("user_id", user.getUid()).put("sub", user.getUid())
                    .put("email", user.getEmail() == null ? JSONObject.NULL : user.getEmail())
                    .put("iat", issuedAtSeconds).put("exp", issuedAtSeconds + 3600)
                    .put("firebase", new JSONObject().put("sign_in_provider", user.provider));
            return b64(header.toString()) + "." + b64(payload.toString()) + ".";
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
