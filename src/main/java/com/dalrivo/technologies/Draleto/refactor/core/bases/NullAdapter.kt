/*
 * Gson adapter that writes any non-null value as its toString() text and reads values back as
 * strings, passing JSON null through as null in both directions.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// ✅ Adapter personalizado para manejar nulls automáticamente
internal class NullAdapter : TypeAdapter<Any>() {
    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.toString())
        }
    }

    /**
     * nextString accepts string and number tokens, so 5 comes back as "5". A boolean, object or
     * array token makes it throw.
     */
    override fun read(`in`: JsonReader): Any? {
        return when (`in`.peek()) {
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }

            else -> `in`.nextString()
        }
    }
}
