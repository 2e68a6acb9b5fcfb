// The builder of y_2 (Health Connect's DataProto.DataType.Builder) under the name the minifier left
// (androidx.health.platform.client.proto.V_2): the package's MessageBuilder (d() copy-on-write, e the
// message being built, a() build).
package androidx.health.platform.client.proto

typealias V_2 = MessageBuilder
