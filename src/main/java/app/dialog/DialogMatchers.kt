package app.dialog

/** A dialog's item test (FilterPredicate kinds 25, 26, 28 and above): [test] answers whether an item matches. */
class DialogMatcher(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}

/** A dialog's item test (FilterPredicate kind 27): [test] answers whether an item matches. */
class DialogPredicate(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}
