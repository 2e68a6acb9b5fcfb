package app.health.request

import androidx.health.platform.client.proto.X

/**
 * A Health Connect request or value that travels as a protobuf message (the client's ProtoParcelable):
 * toProto() gives the message, whose bytes LambdaDispatcher's case 14 writes.
 */
interface ProtoRequest {
    fun toProto(): X
}
