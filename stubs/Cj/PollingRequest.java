// Stand-in for engine.io-client's PollingXHR.Request under the minified name Cj.PollingRequest
// (engine.io-client is not served here): one polling HTTP request that hands its events
// ("responseHeaders", "data", "success", "error") to the listeners registered for them.
package Cj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

public class PollingRequest {

    /** A listener of one event. */
    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    /** The response the request got, once it has one. */
    public Response response;

    /** Registers [listener] for [event]. */
    public PollingRequest on(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
        return this;
    }

    /** Calls the listeners of [event] with [args], in the order they were registered. */
    public PollingRequest emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            for (Listener listener : new ArrayList<>(list)) {
                listener.call(args);
            }
        }
        return this;
    }
}
