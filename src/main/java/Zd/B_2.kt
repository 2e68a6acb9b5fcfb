package Zd

import androidx.collection.ArrayMap

/**
 * The relation loader a Room DAO hands to the recursive fetch of a relation (SwitchLambda kind 9):
 * fills the map of parent keys with their related rows, as the generated DAO's private
 * __fetchRelationship method does (no DAO of the tree has one yet).
 */
interface B_2 {
    fun a(map: ArrayMap<*, *>)
}
