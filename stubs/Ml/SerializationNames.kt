// Names the minifier left for kotlinx.serialization's internal serializers and descriptors (package Ml),
// for the Kotlin files that still use them: P_2 is ObjectSerializer, T_2 PluginGeneratedSerialDescriptor
// (its renamed b(name, isOptional) is addElement) and v_2(serialName, elementsCount) builds an
// EnumDescriptor, as the library's EnumSerializer does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(InternalSerializationApi::class)

package Ml

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** kotlinx.serialization.internal.ObjectSerializer */
typealias P_2 = ObjectSerializer<*>

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor */
typealias T_2 = PluginGeneratedSerialDescriptor

/** EnumDescriptor(serialName, elementsCount) */
fun v_2(serialName: String, elementsCount: Int): PluginGeneratedSerialDescriptor =
    EnumDescriptor(serialName, elementsCount)

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional) */
fun PluginGeneratedSerialDescriptor.b(name: String, isOptional: Boolean) = addElement(name, isOptional)
