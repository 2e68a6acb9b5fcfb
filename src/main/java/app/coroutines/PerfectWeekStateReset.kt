package app.coroutines

/**
 * The perfect-week check's state before a check ran and after the plan handled its result (the
 * celebration is not played again).
 */
object PerfectWeekStateReset : SealedResult() {
    override fun toString(): String = "Reset"
}
