/*
 * Supplies the progress bottom sheet content as a Compose lambda that takes an unused first
 * argument, the Composer and the changed flags. The private kind field, fixed by which public
 * constructor is used, picks the path. Kind 0 builds sheet and back-stack action objects from the
 * stored scope, sheet state, dismiss callback and nav controller, then draws the detail widget
 * sheet through UnitConverter. Kind 1 registers two screen contents, the first a new kind-0
 * instance, in a UserRepository and passes it, wrapped in a CallbackDispatcher, to
 * NavigationHost.content inside a full-size Box.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import T0.h1_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.paywall.BackstackActionHandler
import app.progress.ProgressTrackerViewModel
import app.ui.callbacks4.CallbackDispatcher
import app.ui.compose2.SheetDispatchLambda
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction as MealsDispatchingFunction
import history.HistoryWidgetContentLambda
import kotlinx.coroutines.CoroutineScope
import navhost.NavigationHost
import androidx.navigation.NavController
import navigation.UserRepository
import units.UnitConverter

/**
 * Three-argument content lambdas of the progress bottom sheet.
 *
 * Kind 0 renders the detail widget screen; kind 1 fills the sheet with a
 * navigation host between the detail and history widget screens.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetContentLambda private constructor(
    private val kind: Int,
    private val navController: NavController,
    private val viewModel: ProgressTrackerViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : Function3<Any?, Any?, Any?, Unit> {

    // Detail widget screen content (kind 0)
    constructor(
        viewModel: ProgressTrackerViewModel,
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        navController: NavController,
    ) : this(0, navController, viewModel, scope, sheetState, onDismiss)

    // Sheet content with navigation host (kind 1)
    constructor(
        navController: NavController,
        viewModel: ProgressTrackerViewModel,
        scope: CoroutineScope,
        sheetState: SheetState,
        onDismiss: () -> Unit,
    ) : this(1, navController, viewModel, scope, sheetState, onDismiss)

    /**
     * p1 is never read. p2 must be the Composer and p3 a Number holding the changed flags, or the
     * casts throw ClassCastException. Any kind other than 0 takes the else path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The group is skipped only when the changed flags masked with 0x51 equal 16 and
                // the composer allows skipping. For example, 16 gives 16 and may skip, while 17
                // gives 17 and always draws.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both action objects are created anew on each pass that is not skipped, and
                    // they capture the stored scope, sheet state and onDismiss.
                    val sheetActions = SheetDispatchLambda(scope, sheetState, onDismiss, 7)
                    val navActions = BackstackActionHandler(navController, 23)
                    UnitConverter.detailWidgetSheet(viewModel, sheetActions, navActions, composer, 8)
                }
            }
            else -> { // kind 1 — sheet content of the modal bottom sheet
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same skip test as kind 0, and it runs before the Box and the
                // registrations.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        val widgetHandler = UserRepository(ScreenLabelMapper.STRICT)
                        // Composable content for each widget screen, keyed by group key
                        val detailContent = b1.d_2.e(
                            -1215346303,
                            BottomSheetContentLambda(viewModel, scope, sheetState, onDismiss, navController),
                            composer,
                        )
                        // The detail screen reuses this class in kind 0 with the same view model,
                        // scope, sheet state, dismiss callback and nav controller, so that screen
                        // follows the kind-0 path above.
                        widgetHandler.register(DetailWidgetScreen::class, ScreenLabelMapper.TO_STRING, detailContent)
                        val historyContent = b1.d_2.e(
                            645488861,
                            HistoryWidgetContentLambda(viewModel, navController),
                            composer,
                        )
                        widgetHandler.register(HistoryWidgetScreen::class, ScreenLabelMapper.TO_STRING_DEFAULT, historyContent)
                        // The handler is wrapped only after both screen registrations, so the
                        // dispatcher passed to the host holds both screens.
                        val widgetCallbackDispatcher = CallbackDispatcher(widgetHandler, 9)
                        // The host uses the same navController that the nested kind-0 content
                        // gives to BackstackActionHandler, and its four middle arguments are
                        // passed as null.
                        NavigationHost.content(
                            navController,
                            null,
                            null,
                            null,
                            null,
                            MealsDispatchingFunction(6),
                            MealsDispatchingFunction(7),
                            h1_2(12),
                            widgetCallbackDispatcher,
                            composer,
                            918552624,
                        )
                    }
                }
            }
        }
    }
}
