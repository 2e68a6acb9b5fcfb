package app.suggestions

/** A suggestion's item test (FilterPredicate kind 6): [test] answers whether an item matches. */
class SuggestionPredicate(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}
