package app.support

/** An item test (FilterPredicate's odd kinds 15-23): [test] answers whether an item matches. */
class DispatchLambda(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}
