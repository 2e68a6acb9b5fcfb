// Facebook SDK's suggested-events click listener state under the name the minifier left
// (codeless.ButtonIndexer): the ids of the buttons already given a listener.
package codeless

import java.util.Collections

object ButtonIndexer {
    @JvmField
    val processedButtons: MutableSet<Int> = Collections.synchronizedSet(HashSet())
}
