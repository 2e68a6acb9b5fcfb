// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served by Maven and its
// servers are out of reach): a user of the local account registry kept by FirebaseAuth, built from
// what the sign-in call was given.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final String uid;
    String email;
    String password;
    String pendingEmail;
    String displayName;
    Uri photoUrl;
    String provider;
    boolean emailVerified;
    boolean verificationSent;
    final boolean anonymous;
    final FirebaseUserMetadata metadata;
    final List<String> linkedProviders = new ArrayList<>();

    FirebaseUser(String uid, String email, String provider, boolean anonymous) {
        this.uid = uid;
        this.email = email;
        this.provider = provider;
        this.anonymous = anonymous;
        this.metadata = new FirebaseUserMetadata(System.currentTimeMillis());
        this.emailVerified = !EmailAuthProvider.PROVIDER_ID.equals(provider) && email != null;
        if (provider != null) linkedProviders.add(provider);
    }

    @Override public String getUid() { return uid; }
    @Override public String getProviderId() { return "firebase"; }
    @Override public String getDisplayName() { return displayName; }
    @Override public Uri getPhotoUrl() { return photoUrl; }
    @Override public String getEmail() { return email; }
    /**
     * Always null here; the real user returns the number of a phone sign-in.
     */
    @Override public String getPhoneNumber() { return null; }
    @Override public boolean isEmailVerified() { return emailVerified; }

    public boolean isAnonymous() {
        return anonymous;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    /** Index 0 is the "firebase" entry, then one entry per linked provider, as in the real SDK. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        out.add(new ProviderEntry("firebase"));
        for (String p : linkedProviders) out.add(new ProviderEntry(p));
        return out;
    }

    public List<String> getProviders() {
        return new ArrayList<>(linkedProviders);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (FirebaseAuth.getInstance().getCurrentUser() != this) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED", "The user is signed out."));
        }
        // Built locally and unsigned, where the real SDK returns a server-signed token.
        long now = System.currentTimeMillis() / 1000;
        return Tasks.forResult(new GetTokenResult(JwtClaims.localIdToken(this, now), now));
    }

    /** A verification mail sent earlier counts as confirmed from the next reload on. */
    public Task<Void> reload() {
        // The real reload fetches server state; here a sent verification mail alone marks the
        // address verified.
        if (verificationSent) {
            emailVerified = true;
        }
        if (pendingEmail != null) {
            try {
                FirebaseAuth.getInstance().changeEmail(this, pendingEmail);
            } catch (FirebaseAuthException e) {
                return Tasks.forException(e);
            } finally {
                pendingEmail = null;
            }
            emailVerified = true;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        if (email == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_MISSING_EMAIL", "The user has no e-mail address."));
        }
        // No mail is sent; only the flag read by reload is set.
        verificationSent = true;
        return Tasks.forResult(null);
    }

    public Task<Void> updateEmail(String newEmail) {
        try {
            FirebaseAuth.getInstance().changeEmail(this, newEmail);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> verifyBeforeUpdateEmail(String newEmail) {
        // The real call mails a link; here the address is only stored, and reload applies it.
        pendingEmail = newEmail;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        if (newPassword == null || newPassword.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid."));
        }
        password = newPassword;
        if (!linkedProviders.contains(EmailAuthProvider.PROVIDER_ID)) linkedProviders.add(EmailAuthProvider.PROVIDER_ID);
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A null field leaves the old value.
        if (request.displayName != null) displayName = request.displayName;
        if (request.photoUri != null) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return FirebaseAuth.getInstance().checkCredentialFor(this, credential);
    }

    public Task<AuthResult> reauthenticateAndRetrieveData(AuthCredential credential) {
        return reauthenticate(credential).continueWith(t -> {
            if (!t.isSuccessful()) throw t.getException();
            return FirebaseAuth.result(this, credential.provider, false);
        });
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }

    public Task<AuthResult> unlink(String providerId) {
        linkedProviders.remove(providerId);
        return Tasks.forResult(FirebaseAuth.result(this, providerId, false));
    }

    public Task<Void> delete() {
        FirebaseAuth.getInstance().deleteAccount(this);
        return Tasks.forResult(null);
    }

    private final class ProviderEntry implements UserInfo {
        private final String providerId;

        ProviderEntry(String providerId) {
            this.providerId = providerId;
        }

        /**
         * Real entries give the provider's own user id; here a linked provider gets the e-mail, or
         * the uid if there is none.
         */
        @Override public String getUid() { return "firebase".equals(providerId) ? uid : (email != null ? email : uid); }
        @Override public String getProviderId() { return providerId; }
        @Override public String getDisplayName() { return displayName; }
        @Override public Uri getPhotoUrl() { return photoUrl; }
        @Override public String getEmail() { return email; }
        @Override public String getPhoneNumber() { return null; }
        @Override public boolean isEmailVerified() { return emailVerified; }
    }
}
