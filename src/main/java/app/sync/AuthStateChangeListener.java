/*
 * Feeds FirebaseAuth sign-in changes into a coroutine channel: on each onAuthStateChanged call,
 * the user signed in at that moment goes to the SendChannel given at construction.
 */
package app.sync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateChangeListener implements FirebaseAuth.AuthStateListener {
    public final kotlinx.coroutines.channels.SendChannel source;

    public AuthStateChangeListener(kotlinx.coroutines.channels.SendChannel source) {
        this.source = source;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // getCurrentUser returns null when nobody is signed in, and that null is forwarded
        // unchanged.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        kotlinx.coroutines.channels.SendChannel authSrc = this.source;
        // forwards the current user; the send result is not used
        yl.ChannelSends.trySendResult(authSrc, currentUser);
    }
}
