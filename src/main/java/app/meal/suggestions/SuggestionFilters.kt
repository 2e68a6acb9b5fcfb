package app.meal.suggestions

/** An entry test (FilterPredicate kind 2): [test] answers whether an item matches. */
class EntryFilter(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}

/** A selection test (FilterPredicate kinds 3 and 4): [test] answers whether an item matches. */
class SelectionFilter(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}
