package app.sync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Passes each Firebase auth state change on to source.
 */
public final class AuthStateChangeListener implements FirebaseAuth.AuthStateListener {
    public final yl.v_2 source;

    public AuthStateChangeListener(yl.v_2 source) {
        this.source = source;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // This is null when no user is signed in, and null is forwarded as well.
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        yl.v_2 authSrc = this.source;
        // forwards the current user; the send result is not used
        if (((yl.u_2) authSrc).g.f(currentUser) instanceof yl.n_2) {
        }
    }
}
