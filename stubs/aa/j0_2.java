// Stand-in for the Analytics (measurement) config store as the minifier left it (aa.j0_2; internal to
// play-services-measurement): h maps an app id to the key/value settings downloaded for it.
package aa;

import java.util.HashMap;
import java.util.Map;

public class j0_2 {
    public final Map<String, Map<String, String>> h = new HashMap<>();

    /** Stores the settings of appId, replacing earlier ones. */
    public void put(String appId, Map<String, String> settings) {
        h.put(appId, new HashMap<>(settings));
    }
}
