package app.holder

/**
 * A collector of the daily-record flow that logs what it receives under its logger's tag. The logger
 * is set once the collector is configured ([CollectorConfig]); reading it before then fails as an
 * uninitialized property does.
 */
class RecordFlowCollector() {
    lateinit var logger: LogTagOwner

    constructor(config: CollectorConfig) : this() {
        logger = config
    }

    companion object {
        /** Fails with UninitializedPropertyAccessException when [value] (a late-set member) is still unset. */
        @JvmStatic
        fun checkInitialized(value: Any?) {
            if (value == null) {
                throw UninitializedPropertyAccessException("lateinit property has not been initialized")
            }
        }
    }
}

/** Something that names the log tag its lines are written under. */
interface LogTagOwner {
    fun logTag(): String
}

/** The settings a RecordFlowCollector is configured with: the tag it logs under. */
class CollectorConfig(@JvmField val tag: String) : LogTagOwner {
    override fun logTag(): String = tag
}
