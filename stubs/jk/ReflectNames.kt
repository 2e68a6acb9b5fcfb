// Names the minifier left for kotlin.reflect's callable types (package jk), as the copy of
// kotlin-reflect's KCallable.isAccessible reads them: c_2 is KCallable, g_2 KFunction, x_2 KProperty
// (c() its getter), m_2 KMutableProperty (d() its setter), q_2 KProperty.Getter and h_2
// KMutableProperty.Setter (j() the property each belongs to), d_2 KClass. Each hands on to kotlin.reflect.
package jk

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

/** kotlin.reflect.KCallable */
typealias c_2 = KCallable<*>

/** kotlin.reflect.KFunction */
typealias g_2 = KFunction<*>

/** kotlin.reflect.KProperty */
typealias x_2 = KProperty<*>

/** kotlin.reflect.KMutableProperty */
typealias m_2 = KMutableProperty<*>

/** kotlin.reflect.KProperty.Getter */
typealias q_2 = KProperty.Getter<*>

/** kotlin.reflect.KMutableProperty.Setter */
typealias h_2 = KMutableProperty.Setter<*>

/** KProperty.getter */
fun KProperty<*>.c(): KProperty.Getter<*> = getter

/** KMutableProperty.setter */
fun KMutableProperty<*>.d(): KMutableProperty.Setter<*> = setter

/** KProperty.Getter.property */
fun KProperty.Getter<*>.j(): KProperty<*> = property

/** KMutableProperty.Setter.property */
fun KMutableProperty.Setter<*>.j(): KProperty<*> = property

/** kotlin.reflect.KClass (the record class a Health Connect data type is named after) */
typealias d_2 = kotlin.reflect.KClass<*>
