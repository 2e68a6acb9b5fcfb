// Stand-in for Gson's JsonDeserializationContext (com.google.gson.JsonDeserializationContext) under
// the name the minifier gave it, with deserialize(json, type) as o(json, type): it is the real
// interface, so an implementation can be handed to a JsonDeserializer.
package com.google.gson;

import java.lang.reflect.Type;

public interface l extends JsonDeserializationContext {
    Object o(JsonElement json, Type typeOfT);

    @Override
    @SuppressWarnings("unchecked")
    default <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
        return (T) o(json, typeOfT);
    }
}
