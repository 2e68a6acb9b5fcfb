package app.planner2

// The plan tab's eleven view-lifecycle jobs that DeferredAction starts once the session is ready.
// No file tells which flow each one collects, and the view model has no flow of these names: each job
// completes at once (reading, see the part's notes).

class ObserveTask(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask2(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask3(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask4(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask5(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask6(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask7(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask8(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask9(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask10(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask11(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}
