// A key-value store and its entry in the shape the minifier left them (package store), as ActionTask
// kind 10 writes one entry.
package store

interface Envelope {
    val key: String
    val value: Any?
}

interface EnvelopeStore {
    fun write(key: String, value: Any?)
}
