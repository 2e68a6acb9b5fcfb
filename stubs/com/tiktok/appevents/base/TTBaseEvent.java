// Stand-in for the TikTok Business SDK's event (served only by JitPack, not by Maven Central).
package com.tiktok.appevents.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class TTBaseEvent {
    private final String eventName;
    private final String eventId;
    private final Map<String, Object> properties;

    TTBaseEvent(String eventName, String eventId, Map<String, Object> properties) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName, String eventId) {
        return new Builder(eventName, eventId);
    }

    public String getEventName() { return eventName; }
    public String getEventId() { return eventId; }
    public Map<String, Object> getProperties() { return properties; }

    public static class Builder {
        private final String eventName;
        private final String eventId;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        Builder(String eventName, String eventId) {
            this.eventName = eventName;
            this.eventId = eventId;
        }

        public Builder addProperty(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(eventName, eventId, new LinkedHashMap<>(properties));
        }
    }
}
