// androidx.collection's scatter map and set under the names the minifier left (c0.J_2, c0.K_2), with
// the renamed members the compiled Compose runtime code reaches: for the map g is get, k remove(key),
// f findInsertIndex, l removeValueAt, a/b/c the metadata, keys and values arrays; for the set a is add,
// l remove, g isEmpty. The arrays and the index functions are published internals of the library, so
// this file suppresses the visibility check, as the M0 stubs do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

/** androidx.collection.MutableScatterMap, keyed and valued by any object as the runtime code keeps it. */
typealias J_2 = MutableScatterMap<Any, Any>

/** androidx.collection.MutableScatterSet */
typealias K_2<E> = MutableScatterSet<E>

/** MutableScatterMap.get(key) */
fun J_2.g(key: Any): Any? = get(key)

/** MutableScatterMap.remove(key) */
fun J_2.k(key: Any): Any? = remove(key)

/** MutableScatterMap.findInsertIndex(key): the key's slot, or the inverse of the slot made for it. */
fun J_2.f(key: Any): Int = findInsertIndex(key)

/** MutableScatterMap.removeValueAt(index) */
fun J_2.l(index: Int): Any? = removeValueAt(index)

/** MutableScatterMap.metadata */
val J_2.a: LongArray get() = this.metadata

/** MutableScatterMap.keys (the slot array) */
val J_2.b: Array<Any?> get() = this.keys

/** MutableScatterMap.values (the slot array) */
val J_2.c: Array<Any?> get() = this.values

/** MutableScatterSet.add(element) */
@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.a(element: Any?): Boolean = (this as MutableScatterSet<Any?>).add(element)

/** MutableScatterSet.remove(element) */
@Suppress("UNCHECKED_CAST")
fun MutableScatterSet<*>.l(element: Any?): Boolean = (this as MutableScatterSet<Any?>).remove(element)

/** MutableScatterSet.isEmpty() */
fun MutableScatterSet<*>.g(): Boolean = isEmpty()
