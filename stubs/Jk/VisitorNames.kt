// kotlin-reflect's annotation visitors under the names the minifier left (package Jk).
package Jk

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

/** kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor */
typealias l = KotlinJvmBinaryClass.AnnotationArgumentVisitor
