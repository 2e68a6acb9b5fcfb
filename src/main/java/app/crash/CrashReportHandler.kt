package app.crash

import app.analysis.ThrowableAnalyzer
import app.codes.CountryCodes
import app.frames.FrameFilter
import app.reporting.ReportBuilder
import app.reports.ReportType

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
                if (FrameFilter.matches(element)) {
                    relevantFrame = true
                    break
                }
            }

            if (relevantFrame) {
                // Reports the original throwable e, not the cause whose frames matched.
                ThrowableAnalyzer.analyzeThrowable(e)
                ReportBuilder.buildCrashReport(e, ReportType.CrashReport).save()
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
        val reporter = CountryCodes(12)
        @JvmField
        var instance: CrashReportHandler? = null
    }
}
