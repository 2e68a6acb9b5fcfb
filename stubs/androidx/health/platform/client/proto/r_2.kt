// Plain stand-in for a Health Connect proto builder the minifier left as r_2 (the client's protos are stand-ins here):
// f(value, fieldName) puts a value under a field name, as support.HelpersKt.writeFieldValue calls it.
package androidx.health.platform.client.proto

class r_2 {
    /** The values put so far, by field name. */
    val values = LinkedHashMap<String?, Any?>()

    /** Puts value under fieldName and returns this builder. */
    fun f(value: Any?, fieldName: String?): r_2 {
        values[fieldName] = value
        return this
    }
}
