// Name the minifier left for kotlinx.coroutines' ThreadContextElement (package wl), for the context
// folds (count the elements, find the first) merged into Al/B_2.
package wl

import kotlinx.coroutines.ThreadContextElement

/** kotlinx.coroutines.ThreadContextElement */
typealias C0_2 = ThreadContextElement<*>
