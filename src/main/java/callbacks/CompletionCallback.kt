package callbacks

/**
 * A job's completion handler that runs [callback] once the job ends, whether it completed, failed or
 * was cancelled (kind 1: a sheet's hide job, after which the dismiss request runs).
 */
class CompletionCallback(
    private val kind: Int,
    private val callback: () -> Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callback()
    }
}
