package com.dalrivo.technologies.Draleto.refactor.data.remote.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Reading and writing use different formats: read accepts only yyyy-MM-dd, while write emits a
 * full timestamp with microseconds. Both take the day in the device's timezone.
 */
class DateYyyyMmDdAdapter : TypeAdapter<Date?>() {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader stays on it and the next read
            // fails.
            reader.nextNull()
            return null
        }
        val str = reader.nextString()
        return try {
            val localDate = LocalDate.parse(str, formatter)
            // Convierte a Date con medianoche local
            val instant = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
            Date.from(instant)
        } catch (e: Exception) {
            // Any string that does not parse, including one with a time part, becomes null rather
            // than failing the whole document.
            null
        }
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            // Formatea el Date como "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'" (hora local)
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
                .withZone(ZoneId.systemDefault())
            val instant = value.toInstant()
            // The local midnight that read gives is written as 00:00 of the same day, whatever the
            // device's offset from UTC.
            out.value(formatter.format(instant))
        }
    }
}
