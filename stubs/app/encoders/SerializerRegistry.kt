// The protobuf encoder the FCM client-event transformer writes with (app.dispatch4.MultiRoleAdapter
// kind 15; package app.encoders, a readable name the decompiler gave it): firebase-encoders-proto's
// ProtobufEncoder configured with firebase-messaging's generated encoders, as messaging's own
// ProtoEncoderDoNotUse builds it.
package app.encoders

import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder

object SerializerRegistry {
    @JvmStatic
    val encoder: ProtobufEncoder by lazy {
        ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build()
    }
}
