// Stand-in for the Crisp chat SDK entry point (im.crisp:crisp-sdk is not served by Maven and the
// Crisp servers are out of reach): keeps the configuration and the session data the app sets (user
// nickname and e-mail, session strings, segments, events) in memory for the local chat screen.
package im.crisp.client;

import android.content.Context;

import im.crisp.client.data.SessionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Crisp {
    /** What Crisp.configure was given. */
    public static final class Configuration {
        public final String websiteId;
        public final String tokenId;

        Configuration(String websiteId, String tokenId) {
            this.websiteId = websiteId;
            this.tokenId = tokenId;
        }
    }

    private static Configuration configuration;
    private static String userNickname;
    private static String userEmail;
    private static final Map<String, String> sessionStrings = new LinkedHashMap<>();
    private static final Set<String> sessionSegments = new LinkedHashSet<>();
    private static final List<SessionEvent> sessionEvents = new ArrayList<>();

    private Crisp() {}

    public static synchronized void configure(Context context, String websiteId) {
        configure(context, websiteId, null);
    }

    public static synchronized void configure(Context context, String websiteId, String tokenId) {
        configuration = new Configuration(websiteId, tokenId);
    }

    public static synchronized Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized void setUserNickname(String nickname) {
        userNickname = nickname;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setSessionString(String key, String value) {
        sessionStrings.put(key, value);
    }

    public static synchronized void setSessionSegment(String segment) {
        sessionSegments.add(segment);
    }

    public static synchronized void pushSessionEvent(SessionEvent event) {
        sessionEvents.add(event);
    }

    /** Forgets the user and the session, as the SDK does on logout. */
    public static synchronized void resetChatSession(Context context) {
        userNickname = null;
        userEmail = null;
        sessionStrings.clear();
        sessionSegments.clear();
        sessionEvents.clear();
    }

    /** The chat screen is gone: it is no longer the registered chat activity. */
    static void onChatDestroyed() {
        im.crisp.client.internal.ui.ActivityRegistry.getInstance().clear();
    }

    public static synchronized String getUserNickname() {
        return userNickname;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }

    public static synchronized Map<String, String> getSessionStrings() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(sessionStrings));
    }

    public static synchronized Set<String> getSessionSegments() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(sessionSegments));
    }

    public static synchronized List<SessionEvent> getSessionEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sessionEvents));
    }
}
