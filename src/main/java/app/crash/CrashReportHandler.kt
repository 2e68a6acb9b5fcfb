package app.crash

import com.facebook.internal.instrument.ExceptionAnalyzer as ThrowableAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentData.Builder as ReportBuilder
import com.facebook.internal.instrument.InstrumentData.Type as ReportType
import com.facebook.internal.instrument.InstrumentUtility as FrameFilter

// The Facebook SDK's crash handler (its InstrumentUtility, ExceptionAnalyzer and InstrumentData under the
// minifier's names); reporter orders reports as the SDK's CrashHandler sorts them.
class CrashReportHandler(
    defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        this.defaultHandler = defaultHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        var previous: Throwable? = null

        // Walks the cause chain, stopping at a throwable that is its own cause
        while (throwable != null && throwable !== previous) {
            val stackTrace = throwable.stackTrace
            var relevantFrame = false

            for (element in stackTrace) {
                if (FrameFilter.isFromFbOrMeta(element)) {
                    relevantFrame = true
                    break
                }
            }

            if (relevantFrame) {
                // Reports the original throwable e, not the cause whose frames matched.
                ThrowableAnalyzer.execute(e)
                ReportBuilder.build(e, ReportType.CrashReport).save()
                // Stops after the first match so at most one report is saved per crash.
                break
            }

            previous = throwable
            throwable = throwable.cause
        }

        // Runs after any report so the previously installed handler keeps its behaviour; skipped
        // when none was given.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val reporter = Comparator<InstrumentData> { o1, o2 -> o1.compareTo(o2) }
        @JvmField
        var instance: CrashReportHandler? = null
    }
}
