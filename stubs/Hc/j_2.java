// Stand-in for the minified name Hc.j_2: Firebase Remote Config's RemoteConfigComponent (the
// component FirebaseApp hands out), whose a(namespace) gives the FirebaseRemoteConfig of that
// namespace. Remote Config is not served by Maven: see the FirebaseRemoteConfig stand-in.
package Hc;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class j_2 {
    private static final j_2 INSTANCE = new j_2();

    public static j_2 getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfig a(String namespace) {
        return FirebaseRemoteConfig.getInstance(namespace);
    }
}
