package app.health

import androidx.health.platform.client.proto.L
import androidx.health.platform.client.proto.X
import app.actions.LambdaDispatcher
import app.health.request.ProtoRequest

/**
 * Who makes a Health Connect request (the client's RequestContext): the calling app's package and the
 * client's SDK version. Its message is built once, by LambdaDispatcher's case 8.
 */
class ClientDescriptor(
    val packageName: String?,
    val version: Int,
) : ProtoRequest {

    private val proto: L by lazy(LambdaDispatcher(this, 8) as () -> L)

    override fun toProto(): X = proto

    /** The message's bytes, by LambdaDispatcher's case 14. */
    val bytes: ByteArray by lazy(LambdaDispatcher(this, 14) as () -> ByteArray)
}
