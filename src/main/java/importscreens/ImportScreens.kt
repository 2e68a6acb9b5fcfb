package importscreens

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.importData.ImportDataViewModel

// The import-data composables (app.importdata.ui) in the compiled form their dispatcher calls them
// in (DispatchLambda kinds 11 and 12): the arguments, then the composer and the changed flags.

/** numberedSteps(textList) in compiled form. */
fun numberedSteps(textList: Array<String>?, composer: Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = { app.importdata.ui.numberedSteps(textList) }
    runComposable(composer, changed, content)
}

/** importIntroScreen(viewModel) in compiled form. */
fun importIntroScreen(viewModel: ImportDataViewModel, composer: Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = { app.importdata.ui.importIntroScreen(viewModel) }
    runComposable(composer, changed, content)
}
