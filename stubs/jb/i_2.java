// Stand-in for the minified name jb.i_2: com.google.firebase.FirebaseApp as the app's component
// code calls it: d() is FirebaseApp.getInstance() and b(type) is FirebaseApp.get(type). Remote
// Config's component (Hc.j_2) has no registrar on the class path, so it is handed out here.
package jb;

import com.google.firebase.FirebaseApp;

public final class i_2 {
    private final FirebaseApp app;

    private i_2(FirebaseApp app) {
        this.app = app;
    }

    public static i_2 d() {
        return new i_2(FirebaseApp.getInstance());
    }

    public <T> T b(Class<T> type) {
        if (type == Hc.j_2.class) {
            return type.cast(Hc.j_2.getInstance());
        }
        return app.get(type);
    }
}
