// Plain stand-ins for names the minifier left in package n5 that app.meal.suggestions
// .ProgressFlowMapper cases 13 and 14 filter on: l is a result state with two variants (j_2, k_2),
// each carrying a value a. Which library class they copy can't be told from that filter and nothing
// emits them yet; they hold only the value the filter reads.
package n5

sealed class l(@JvmField val a: Any?)

class j_2(a: Any?) : l(a)

class k_2(a: Any?) : l(a)
