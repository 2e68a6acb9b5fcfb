package crash

/**
 * The parts a component bundle is built from (DelegateHolder.create): the main, cache, local and
 * remote value sources, the main and extra components, and the coroutine launcher they run on.
 * Each part is kept untyped and checked by the builder.
 */
class CrashReportManager(
    @JvmField var mainSource: Any?,
    @JvmField var cacheSource: Any?,
    @JvmField var localSource: Any?,
    @JvmField var remoteSource: Any?,
    @JvmField var mainComponent: Any?,
    @JvmField var extraComponent: Any?,
    @JvmField var launcher: Any?,
)
