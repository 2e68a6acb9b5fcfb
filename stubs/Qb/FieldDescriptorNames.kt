// Firebase encoders' FieldDescriptor under the name the minifier left (Qb.c_2): a field name with its
// annotations by annotation class. The library keeps the constructor private, so c_2(name, properties)
// builds it through FieldDescriptor.builder, as app.binding.LayoutBinding (kind 17, the builder the
// minifier merged there) collects the properties.
package Qb

import com.google.firebase.encoders.FieldDescriptor

/** com.google.firebase.encoders.FieldDescriptor */
typealias c_2 = FieldDescriptor

/** The descriptor of [name] with the annotations in [properties] (keyed by annotation class). */
fun c_2(name: String, properties: Map<*, *>): FieldDescriptor {
    val builder = FieldDescriptor.builder(name)
    for (property in properties.values) {
        builder.withProperty(property as Annotation)
    }
    return builder.build()
}
