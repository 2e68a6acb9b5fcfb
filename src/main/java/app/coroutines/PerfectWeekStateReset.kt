package app.coroutines

/**
 * The perfect-week check's state before a check ran and after the plan handled its result (the
 * celebration is not played again).
 */
object PerfectWeekStateReset : PerfectWeekState() {
    override fun toString(): String = "Reset"
}
