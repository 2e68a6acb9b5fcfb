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
fun <K, V> MutableScatterMap<K, V>.g(key: K): V? = get(key)

/** MutableScatterMap.remove(key) */
fun <K, V> MutableScatterMap<K, V>.k(key: K): V? = remove(key)

/** MutableScatterMap.findInsertIndex(key): the key's slot, or the inverse of the slot made for it. */
fun <K, V> MutableScatterMap<K, V>.f(key: K): Int = findInsertIndex(key)

/** MutableScatterMap.removeValueAt(index) */
fun <K, V> MutableScatterMap<K, V>.l(index: Int): V? = removeValueAt(index)

/** MutableScatterMap.metadata */
val <K, V> MutableScatterMap<K, V>.a: LongArray get() = metadata

/** MutableScatterMap.keys (the slot array) */
val <K, V> MutableScatterMap<K, V>.b: Array<Any?> get() = keys

/** MutableScatterMap.values (the slot array) */
val <K, V> MutableScatterMap<K, V>.c: Array<Any?> get() = values

/** MutableScatterSet.add(element) */
fun <E> MutableScatterSet<E>.a(element: E): Boolean = add(element)

/** MutableScatterSet.remove(element) */
fun <E> MutableScatterSet<E>.l(element: E): Boolean = remove(element)

/** MutableScatterSet.isEmpty() */
fun <E> MutableScatterSet<E>.g(): Boolean = isEmpty()
