/*
 * Selects the picked app id in the view model, then calls onDone, in that order.
 */
package app.importdata.ui

import app.importData.ImportDataViewModel

class IdActionHandler(
    val store: ImportDataViewModel,
    val onDone: () -> Unit,
    val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        store.selectApp(id)
        onDone()
    }
}
