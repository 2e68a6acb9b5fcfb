// Firebase Crashlytics' StackTraceTrimmingStrategy (internal to the SDK) under the name the minifier left
// (Lb.a_2): e is getTrimmedStackTrace, a shorter trace for a crash report.
package Lb

interface a_2 {
    /** The trace, trimmed as this strategy trims it (it may return the same array). */
    fun e(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
