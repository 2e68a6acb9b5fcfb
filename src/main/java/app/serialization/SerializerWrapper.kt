package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer of a collection built from its element's serializer, as kotlinx.serialization's
 * builtins make them: kind 0 a list (ListSerializer), kind 1 a set (SetSerializer). Which collection
 * each kind stands for is a reading of UpdateCallbackHandler's two cases, not shown by a caller.
 */
class SerializerWrapper(
    val elementSerializer: KSerializer<*>,
    val kind: Int,
) : KSerializer<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val delegate: KSerializer<Any?> =
        (if (kind == 1) SetSerializer(elementSerializer) else ListSerializer(elementSerializer)) as KSerializer<Any?>

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = delegate.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = delegate.deserialize(decoder)
}
