package app.plan.actions

/** A plan action's item test (FilterPredicate kinds 7-11, 13, 14 and even kinds 16-24): [test] answers whether an item matches. */
class PlanActionMatcher(private val test: (Any?) -> Boolean) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = test(item)
}
