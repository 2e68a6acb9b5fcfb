package account

import kotlinx.coroutines.CoroutineScope

/**
 * The body-data export LambdaDispatcher 3 starts for the chosen [period] (the loading dialog is
 * shown first). AccountViewModel holds no export and no file tells how the export's rows
 * (DataRequestExportExcel) are gathered, so the task completes at once (a reading). [completion]
 * is the continuation slot the decompiled callers fill with null.
 */
class ExportBodyDataTask(
    private val viewModel: AccountViewModel,
    private val period: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        android.util.Log.d("ExportBodyDataTask", "export of $period not started: no export is written")
    }
}
