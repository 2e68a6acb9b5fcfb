// Stand-in for Gson's JsonSerializationContext (com.google.gson.JsonSerializationContext) under the
// name the minifier gave it, with serialize(src) as B(src): it is the real interface, so an
// implementation can be handed to a JsonSerializer.
package com.google.gson;

import java.lang.reflect.Type;

public interface t_2 extends JsonSerializationContext {
    /** The source serialized by its runtime class. */
    JsonElement B(Object src);

    @Override
    default JsonElement serialize(Object src) {
        return B(src);
    }

    /** The declared type is not used: the source is serialized by its runtime class. */
    @Override
    default JsonElement serialize(Object src, Type typeOfSrc) {
        return B(src);
    }
}
