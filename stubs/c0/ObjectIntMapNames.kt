// androidx.collection's MutableObjectIntMap under the name the minifier left (c0.E_2), keyed by any
// object, as Compose's snapshot observer keeps the reads of a scope in it.
package c0

typealias E_2 = androidx.collection.MutableObjectIntMap<Any>
