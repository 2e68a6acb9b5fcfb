// androidx.collection's MutableIntList under the name the minifier left (support.OrderIds): a growable
// list of ints without boxing.
package support

typealias OrderIds = androidx.collection.MutableIntList
