package tf

import app.importData.ImportDataViewModel

/**
 * The import sources screen's Health Connect action ([kind] 8, ScreenContentLambda kind 22): the
 * view model's connect step (Health Connect becomes the source to import from).
 */
class j_2(
    private val viewModel: ImportDataViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> viewModel.onConnectClicked()
            else -> throw IllegalArgumentException("j_2: no action $kind")
        }
    }
}
