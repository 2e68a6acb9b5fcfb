// Stand-in for play-services-base's GoogleApiAvailability statics as the minifier left them (E9.e_2):
// d is the shared GoogleApiAvailability instance. Hands on to the library.
package E9;

import com.google.android.gms.common.GoogleApiAvailability;

public final class e_2 {
    private e_2() {
    }

    /** GoogleApiAvailability.getInstance() */
    public static final GoogleApiAvailability d = GoogleApiAvailability.getInstance();
}
