package importscreens

import androidx.compose.runtime.Composer
import app.importData.ImportDataViewModel

// The import-data composables (app.importdata.ui) in the compiled form their dispatcher calls them
// in (DispatchLambda kinds 11 and 12): the arguments, then the composer and the changed flags.

/** numberedSteps(textList) in compiled form. */
@Suppress("UNCHECKED_CAST")
fun numberedSteps(textList: Array<String>?, composer: Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = { app.importdata.ui.numberedSteps(textList) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** importIntroScreen(viewModel) in compiled form. */
@Suppress("UNCHECKED_CAST")
fun importIntroScreen(viewModel: ImportDataViewModel, composer: Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = { app.importdata.ui.importIntroScreen(viewModel) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
