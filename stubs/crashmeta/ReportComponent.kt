// Firebase Crashlytics' rollouts-state publisher in the shape the minifier left it
// (crashmeta.ReportComponent): the writer of a keyed entry list and the key it writes under.
package crashmeta

interface ReportComponent {
    val writer: Any
    val key: Any
}
