// Stands in for kotlin-reflect's UtilKt as the minifier left it (mk.z0_2). Its asKPropertyImpl (c)
// and asKCallableImpl (a) return KPropertyImpl and KCallableImpl, which kotlin-reflect keeps
// internal. The views here get the same Java members through kotlin-reflect's public mapping
// (javaField, javaMethod, javaConstructor).
// Readings: n is a property's lazily computed backing field, l() is a callable's caller, and the
// caller's b() is its member.
package mk

import java.lang.reflect.Field
import java.lang.reflect.Member
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

object z0_2 {

    /** A property as KPropertyImpl shows it: n is its backing field, computed once. */
    class PropertyView(val property: KProperty<*>) {
        val n: Lazy<Field?> = lazy { property.javaField }
    }

    /** A callable's caller: b() is the Java method or constructor it calls. */
    class CallerView(private val member: Member?) {
        fun b(): Member? = member
    }

    /** A callable as KCallableImpl shows it: l() is its caller. */
    class CallableView(private val callable: KCallable<*>) {
        fun l(): CallerView {
            val function = callable as? KFunction<*>
            return CallerView(function?.javaMethod ?: function?.javaConstructor)
        }

        /** The caller as KCallable.isAccessible's copy reads it (caller.member): the same view as l(). */
        fun n(): CallerView = l()
    }

    /** asKPropertyImpl */
    @JvmStatic
    fun c(property: KProperty<*>): PropertyView? = PropertyView(property)

    /** asKCallableImpl */
    @JvmStatic
    fun a(callable: KCallable<*>): CallableView? = CallableView(callable)
}
