// Stand-in for Firebase Performance's entry class (firebase-perf is not served by Maven): the
// instance its registrar's component factory makes. No file calls a member of it.
package com.google.firebase.perf;

public final class FirebasePerformance {
    FirebasePerformance() {
    }
}
