// kotlin-reflect's type-checking names the minifier left in package il, for the copy of
// TypeCheckingProcedure.findCorrespondingSupertype in com.bumptech.glide.CalorieBreakdown (b0). The
// library keeps both private, so they are written here: n_2 is SubtypePathNode (a type and the node it
// was reached from), g_2.a the procedure's null-result report and g_2.n its debugInfo of a type
// constructor.
package il

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** SubtypePathNode(type, previous): [a] the type, [b] the node it was reached from (null at the start). */
class n_2(@JvmField val a: KotlinType, @JvmField val b: n_2?)

object g_2 {
    /** Reports that a value the procedure needs was null (argument [index] of its null checks). */
    @JvmStatic
    fun a(index: Int): Nothing =
        throw IllegalStateException("TypeCheckingProcedure: a @NotNull value ($index) was null")

    /** debugInfo(typeConstructor): the constructor, its hash and class, and its descriptor chain. */
    @JvmStatic
    fun n(typeConstructor: TypeConstructor): String {
        val text = StringBuilder()
        text.append("type: ").append(typeConstructor).append('\n')
        text.append("hashCode: ").append(typeConstructor.hashCode()).append('\n')
        text.append("javaClass: ").append(typeConstructor.javaClass.canonicalName).append('\n')
        var descriptor = typeConstructor.declarationDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?
        while (descriptor != null) {
            text.append("fqName: ").append(descriptor.name.asString()).append('\n')
            text.append("javaClass: ").append(descriptor.javaClass.canonicalName).append('\n')
            descriptor = descriptor.containingDeclaration
        }
        return text.toString()
    }
}
