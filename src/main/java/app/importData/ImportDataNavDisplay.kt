package app.importData

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose2.ScreenContentLambda2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import app.importdata.ui.AppStepsToImportScreen
import app.paywall.ScreenEventHandlers
import app.importdata.ui.ChooseDateScreen
import app.importdata.ui.ImportScreen
import app.importdata.ui.SelectAppScreen
import app.importdata.ui.SourcesContent
import app.importdata.ui.SuccessfulScreen
import app.importdata.ui.UploadCSVScreen
import com.dalrivo.technologies.Draleto.R

/**
 * The import steps' navigation display, as the compiled content (ImportDataFlowContent) draws it
 * over the back stack that starts at the app choice. Each step is the screen the tree has for it;
 * no file tells the steps' wiring, so it is a reading: choosing a source goes to its steps, the
 * steps go on to the dates (Health Connect, or the conflict dialog) or to the file upload (the
 * apps), and the upload and dates steps show the import screen; back pops a step (on the first
 * step, the activity's back).
 */
@Composable
fun ImportDataNavDisplay(backStack: NavBackStack<NavKey>, modifier: Modifier?) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val back: () -> Unit = {
        if (backStack.size > 1) backStack.removeLastOrNull() else backDispatcher?.onBackPressed()
    }
    NavDisplay(
        backStack = backStack,
        modifier = modifier ?: Modifier,
        onBack = { back() },
        entryProvider = entryProvider {
            entry<SelectAppScreen> {
                SourcesContent(
                    onImportHealthConnect = back,
                    onImportOther = { backStack.add(AppStepsToImportScreen.INSTANCE) },
                )
            }
            entry<AppStepsToImportScreen> {
                ImportScreen(
                    onShowConflictDialog = { backStack.add(ChooseDateScreen.INSTANCE) },
                    onStartImport = { backStack.add(ChooseDateScreen.INSTANCE) },
                    onHandleData = { backStack.add(UploadCSVScreen.INSTANCE) },
                )
            }
            // The file's step: until the chosen file is read (its objectId known), the first commit's
            // upload screen (ScreenContentLambda2 kind 7: the file row, then the weights and body-fat rows);
            // then the loaded data's step as ScreenEventHandlers kind 3 draws it (ImportDataScreen: the
            // file's days, the weight unit, the import), whose back pops the step.
            entry<UploadCSVScreen> {
                val viewModel: ImportDataViewModel = hiltViewModel()
                val uiState = viewModel.uiState.collectAsState().value
                if (uiState.csvData?.objectId == null) {
                    val uiStateHolder = remember { mutableStateOf(uiState) }.apply { value = uiState }
                    val unitChoiceShown = remember { mutableStateOf(false) }
                    Scaffold { padding ->
                        ScreenContentLambda2(target = back, label = null as Any?, state = uiStateHolder, payload = unitChoiceShown, extra = viewModel, kind = 7)
                            .invoke(padding, currentComposer, 0)
                    }
                } else ScreenEventHandlers(backStack, 3).invoke(it, currentComposer, 0)
            }
            entry<ChooseDateScreen> { ScreenEventHandlers(backStack, 3).invoke(it, currentComposer, 0) }
            entry<SuccessfulScreen> {
                Text(
                    text = stringResource(R.string.import_finished),
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                )
            }
        },
    )
}
