// Names the minifier left for kotlinx.serialization's descriptor API (package Kl), for the Kotlin files
// that still use them: SerialDescriptor's renamed e() is kind, i() elementsCount, j(i)
// getElementName and k(i) getElementAnnotations; m_2.i is StructureKind.OBJECT and l.f SerialKind.ENUM.
package Kl

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** StructureKind, as the minified code reaches its OBJECT kind. */
object m_2 {
    /** StructureKind.OBJECT */
    @JvmField
    val i: SerialKind = StructureKind.OBJECT
}

/** SerialKind, as the minified code reaches its ENUM kind. */
object l {
    /** SerialKind.ENUM */
    @JvmField
    val f: SerialKind = SerialKind.ENUM
}

/** SerialDescriptor.kind */
fun SerialDescriptor.e(): SerialKind = this.kind

/** SerialDescriptor.elementsCount */
fun SerialDescriptor.i(): Int = this.elementsCount

/** SerialDescriptor.getElementName(index) */
fun SerialDescriptor.j(index: Int): String = getElementName(index)

/** SerialDescriptor.getElementAnnotations(index) */
fun SerialDescriptor.k(index: Int): List<Annotation> = getElementAnnotations(index)
