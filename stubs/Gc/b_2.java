// Stand-in for firebase-common's DefaultUserAgentPublisher as the minifier left it (Gc.b_2; its
// constructor is package-private in the library): the user agent is "name/version" of each library
// version, space-separated, followed by the ones registered with the global registrar.
package Gc;

import com.google.firebase.platforminfo.UserAgentPublisher;
import java.util.Set;

public final class b_2 implements UserAgentPublisher {
    private final String sdkUserAgent;
    private final c_2 registrar;

    public b_2(Set<a_2> libraryVersions, c_2 registrar) {
        this.sdkUserAgent = toUserAgent(libraryVersions);
        this.registrar = registrar;
    }

    @Override
    public String getUserAgent() {
        Set<a_2> registered = registrar.getRegisteredVersions();
        if (registered.isEmpty()) {
            return sdkUserAgent;
        }
        return sdkUserAgent + ' ' + toUserAgent(registered);
    }

    private static String toUserAgent(Set<a_2> versions) {
        StringBuilder sb = new StringBuilder();
        for (a_2 version : versions) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(version.libraryName).append('/').append(version.version);
        }
        return sb.toString();
    }
}
