// Stand-in for Firebase Performance's component registrar (firebase-perf is not served by Maven):
// a is its component factory (the minified providesFirebasePerformance), which makes the
// performance instance for the container it is given.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    private FirebasePerfRegistrar() {
    }

    /** The component factory: one performance instance per call. */
    public static FirebasePerformance a(ComponentContainer container) {
        return new FirebasePerformance();
    }
}
