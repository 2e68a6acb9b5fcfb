// Plain stand-in for a Health Connect proto builder the minifier left as r_2 (the client's protos are stand-ins here):
// f(value, fieldName) puts a value under a field name, as support.HelpersKt.writeFieldValue calls it. Any is written
// kotlin.Any: in this package the simple name is the shaded protobuf's Any message (connect-client-external-protobuf).
package androidx.health.platform.client.proto

class r_2 {
    /** The values put so far, by field name. */
    val values = LinkedHashMap<String?, kotlin.Any?>()

    /** Puts value under fieldName and returns this builder. */
    fun f(value: kotlin.Any?, fieldName: String?): r_2 {
        values[fieldName] = value
        return this
    }
}
