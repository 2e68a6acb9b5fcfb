// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served by Maven and its
// servers are out of reach): a local account registry for this process. Sign-in calls sign in the
// user described by what they were given (e-mail and password, or a Google/Facebook token); an
// e-mail account keeps its password, so a wrong password or a taken e-mail fails as it would there.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accounts and the signed-in user live only in fields of the one shared instance. Firebase keeps
 * the signed-in user on the device, but here each process starts signed out with no accounts.
 * Sign-in methods find or create a FirebaseUser under a provider key, make it current through
 * signedIn and post the listeners' callbacks. Failures come back as failed Tasks, not as thrown
 * exceptions.
 */
public class FirebaseAuth implements com.google.firebase.auth.internal.InternalAuthProvider {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth DEFAULT = new FirebaseAuth();

    /** Accounts by provider key ("password:mail@x", "google.com:mail@x", "facebook.com:token-hash"). */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> tokenListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;
    private String languageCode;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return DEFAULT;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // The app argument is ignored and every app gets the one shared instance, whereas Firebase
        // keeps a separate FirebaseAuth for each FirebaseApp.
        return DEFAULT;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Override
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = currentUser;
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_NO_SIGNED_IN_USER", "No user is signed in."));
        }
        return user.getIdToken(forceRefresh);
    }

    @Override
    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void useAppLanguage() {
        languageCode = java.util.Locale.getDefault().getLanguage();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            if (email == null || !email.contains("@")) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
            }
            if (password == null || password.length() < 6) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
            }
            if (findByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            FirebaseUser user = new FirebaseUser(uidFor(EmailAuthProvider.PROVIDER_ID, email), email, EmailAuthProvider.PROVIDER_ID, false);
            user.password = password;
            accounts.put(EmailAuthProvider.PROVIDER_ID + ":" + email.toLowerCase(), user);
            return signedIn(user, EmailAuthProvider.PROVIDER_ID, true);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (this) {
            if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
                FirebaseUser user = findByEmail(credential.email);
                if (user == null || user.password == null) {
                    return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
                }
                if (!user.password.equals(credential.secret)) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
                }
                return signedIn(user, credential.provider, false);
            }
            // Google and Facebook tokens are never checked with the provider, so any non-empty
            // token signs in, where Firebase rejects a token the provider does not accept. The
            // account key comes from the credential's e-mail, or, when that is null as for
            // Facebook, from a name-based UUID of the token. A new token for the same Facebook
            // account therefore makes a new user.
            if (credential.secret == null || credential.secret.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
            }
            String key = credential.provider + ":" + identity(credential);
            FirebaseUser user = accounts.get(key);
            boolean isNew = false;
            if (user == null) {
                FirebaseUser sameEmail = credential.email == null ? null : findByEmail(credential.email);
                if (sameEmail != null) {
                    user = sameEmail;
                    if (!user.linkedProviders.contains(credential.provider)) user.linkedProviders.add(credential.provider);
                } else {
                    user = new FirebaseUser(uidFor(credential.provider, identity(credential)), credential.email, credential.provider, false);
                    isNew = true;
                }
                accounts.put(key, user);
            }
            return signedIn(user, credential.provider, isNew);
        }
    }

    /**
     * Sign-in through a provider's web page (Apple and other OAuth providers). There is no browser
     * flow here, so the sign-in fails as Firebase reports a web flow that could not complete.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(android.app.Activity activity, FederatedAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                "The web operation for " + provider.getProviderId() + " sign-in could not be completed."));
    }

    /**
     * Sign-in with a token the app's backend minted for one account (a sign-in link). Here the
     * token itself names the account: the same token signs in the same user again.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        synchronized (this) {
            if (token == null || token.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation."));
            }
            String key = "custom:" + token;
            FirebaseUser user = accounts.get(key);
            boolean isNew = user == null;
            if (isNew) {
                user = new FirebaseUser(uidFor("custom", token), null, "custom", false);
                accounts.put(key, user);
            }
            return signedIn(user, "custom", isNew);
        }
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(uidFor("anonymous", UUID.randomUUID().toString()), null, null, true);
        return signedIn(user, "anonymous", true);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        // Firebase sends a reset e-mail; here nothing is sent, and the task succeeds only when an
        // account with that e-mail is registered.
        if (findByEmail(email) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, FirebaseUser> e : accounts.entrySet()) {
                FirebaseUser u = e.getValue();
                if (u.email != null && u.email.equalsIgnoreCase(email)) {
                    for (String p : u.linkedProviders) if (!methods.contains(p)) methods.add(p);
                }
            }
        }
        return Tasks.forResult(() -> methods);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        stateListeners.add(listener);
        post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        tokenListeners.add(listener);
        post(() -> listener.onIdTokenChanged(this));
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        tokenListeners.remove(listener);
    }

    // ---- used by FirebaseUser ----

    synchronized void changeEmail(FirebaseUser user, String newEmail) throws FirebaseAuthException {
        FirebaseUser other = findByEmail(newEmail);
        if (other != null && other != user) {
            throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        Map<String, FirebaseUser> rekeyed = new HashMap<>();
        accounts.entrySet().removeIf(e -> {
            if (e.getValue() == user && e.getKey().startsWith(EmailAuthProvider.PROVIDER_ID + ":")) {
                rekeyed.put(EmailAuthProvider.PROVIDER_ID + ":" + newEmail.toLowerCase(), user);
                return true;
            }
            return false;
        });
        accounts.putAll(rekeyed);
        user.email = newEmail;
    }

    synchronized Task<Void> checkCredentialFor(FirebaseUser user, AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            if (user.email == null || !user.email.equalsIgnoreCase(credential.email)) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."));
            }
            if (user.password == null || !user.password.equals(credential.secret)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
            return Tasks.forResult(null);
        }
        FirebaseUser owner = accounts.get(credential.provider + ":" + identity(credential));
        if (owner != null && owner != user) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."));
        }
        return Tasks.forResult(null);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        String key = credential.provider + ":" + identity(credential);
        FirebaseUser owner = accounts.get(key);
        if (owner != null && owner != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
        }
        if (user.linkedProviders.contains(credential.provider)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            user.password = credential.secret;
            if (user.email == null) user.email = credential.email;
        }
        user.linkedProviders.add(credential.provider);
        accounts.put(key, user);
        return Tasks.forResult(result(user, credential.provider, false));
    }

    synchronized void deleteAccount(FirebaseUser user) {
        accounts.values().removeIf(u -> u == user);
        if (currentUser == user) {
            currentUser = null;
            notifyListeners();
        }
    }

    static AuthResult result(FirebaseUser user, String providerId, boolean isNew) {
        AdditionalUserInfo info = new AdditionalUserInfo() {
            @Override public String getProviderId() { return providerId; }
            @Override public boolean isNewUser() { return isNew; }
        };
        return new AuthResult() {
            @Override public FirebaseUser getUser() { return user; }
            @Override public AdditionalUserInfo getAdditionalUserInfo() { return info; }
            @Override public AuthCredential getCredential() { return null; }
        };
    }

    private Task<AuthResult> signedIn(FirebaseUser user, String providerId, boolean isNew) {
        user.metadata.lastSignInTimestamp = System.currentTimeMillis();
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(result(user, providerId, isNew));
    }

    private FirebaseUser findByEmail(String email) {
        if (email == null) return null;
        for (FirebaseUser u : accounts.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    private static String identity(AuthCredential credential) {
        if (credential.email != null) return credential.email.toLowerCase();
        return UUID.nameUUIDFromBytes(String.valueOf(credential.secret).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Firebase-style 28-character uid, the same for the same account on every run. */
    private static String uidFor(String provider, String identity) {
        // Firebase assigns uids on its servers, but here the uid is derived from provider and
        // identity. The 32 hex digits of a name-based UUID, followed by their first 8 again, are
        // read as one number, and its base-62 digits are written lowest first until there are 28
        // characters.
        String hex = UUID.nameUUIDFromBytes((provider + ":" + identity).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        java.math.BigInteger n = new java.math.BigInteger(hex + hex.substring(0, 8), 16);
        java.math.BigInteger base = java.math.BigInteger.valueOf(alphabet.length());
        while (sb.length() < 28) {
            java.math.BigInteger[] qr = n.divideAndRemainder(base);
            sb.append(alphabet.charAt(qr[1].intValue()));
            n = qr[0];
        }
        return sb.toString();
    }

    private void notifyListeners() {
        for (AuthStateListener l : stateListeners) post(() -> l.onAuthStateChanged(this));
        for (IdTokenListener l : tokenListeners) post(() -> l.onIdTokenChanged(this));
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main != null) new Handler(main).post(r);
        else r.run();
    }
}
