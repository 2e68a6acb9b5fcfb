// The names the decompiled metadata code gives the protobuf message with extensions (package proto):
// ExtensibleMessage is the stand-in Rk.l (kotlin-reflect's GeneratedMessageLite.ExtendableMessage),
// getExtension its value for an extension.
package proto

/** Rk.l (GeneratedMessageLite.ExtendableMessage) */
typealias ExtensibleMessage = Rk.l

/** An extension of such a message (any key object). */
typealias MessageExtension = Any

/** getExtension(extension) */
fun Rk.l.getExtension(extension: Any): Any? = j(extension)
