// Facebook SDK's loader of a downloaded model file in the shape the minifier left it
// (app.dispatch.RuleCallback): once the rule's file is on disk, its weights are registered under the
// rule's name.
package app.dispatch

import android.util.Log
import app.download.FileLoader
import app.rules.RuleEntry
import app.rules.RuleStorage
import app.rules.RuleTable
import java.io.File

class RuleCallback(
    private val entry: RuleEntry,
    private val table: RuleTable,
    @Suppress("unused") private val kind: Int,
) : FileLoader {
    override fun loadFile(file: File) {
        if (!file.exists()) {
            Log.w("RuleCallback", "rule file of ${entry.name} missing")
            return
        }
        RuleStorage.register(entry.name, table)
    }
}
