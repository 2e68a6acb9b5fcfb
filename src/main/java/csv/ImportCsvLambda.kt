package csv

import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * The CSV import screen's file button (app.ui.compose2.ComposeScreenLambda kind 4): [kind] 1 opens the
 * file picker of [launcher] for a text file (the CSV's type, as app.importdata.ui.ImportOptionsKt picks it).
 */
class ImportCsvLambda(private val launcher: ManagedActivityResultLauncher<Any?, Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> launcher.launch("text/*")
            else -> throw IllegalArgumentException("ImportCsvLambda: no action $kind")
        }
    }
}
