/*
 * Supplies the plan dashboard's composable bodies as function objects called with the Composer as
 * p1 and the changed flags as p2, with the body chosen by kind. The non-zero kind wraps the kind 0
 * body in a light AppTheme. Kind 0 draws a full-size centred column holding a calorie arc card and
 * a daily record summary card, fed by the fragment's view models, the selected record and the
 * scroll position flow. It recomposes when the selected record, the scroll flag or the
 * old-dashboard LiveData changes.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.planner2.UiCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import app.theme.AppTheme
import runtime.ComposableLambdaFactory
import app.recipe.detail.ViewAction
import app.theme.ThemeKt
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import app.compose.compiled.runComposable

class PlanScreenContent(private val fragment: DailyRecordFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Callers must pass a Composer and a Number, or these casts throw
                // ClassCastException.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // When the changed flags masked with 0xb equal 2 and the composer reports it may
                // skip, the whole group is skipped and the previous output stays.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                  // The body composes in the caller's composer (a composable block run with it).
                  val body: @Composable () -> Unit = {

                    val showOldDashboard = ComposeUtilsKt.observeLiveDataState(
                        fragment.mainActivity().planViewModel!!.oldDashboardLive,
                        fragment.mainActivity().sharedPreferencesDraleto!!.isShowOldDashboard,
                        composer = composer,
                    )

                    Column(
                        modifier = ComposeModifiers.withAction(
                            Modifier.fillMaxSize(),
                            UiCallback(target = fragment, kind = 22)
                        ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                                        // Until the user view model exists and a current user is
                                        // set, the column is left empty.
                                        if(fragment.getMUserViewModel() != null) {
                                            if(fragment.mMenuSharedViewModels.currentUser == null)return@Column

                                            val relevantDataList: State<DailyRecord?> = ComposeUtils.collectAsState(
                                                fragment.mPlanViewmodel.selectedRecordHolder,
                                                composer,
                                            )
                                            // Card height scales with screen width: a 400 dp wide
                                            // screen gives 400 × 1.65 = 660.
                                            val calorieCardSize = LocalConfiguration.current.screenWidthDp * 1.65f

                                            // The scroll flag starts as false until the flow
                                            // emits, so dailyLogState below starts true.
                                            val scrollPosition: State<Boolean> = ComposeUtils.collectAsStateWithInitial(
                                                fragment.mPlanViewmodel.scrollPositionFlow,
                                                false,
                                                null,
                                                composer,
                                            )

                                            // Keyed on the selected record, so the derived state
                                            // built from ViewAction kind 25 is recreated whenever
                                            // another record is selected.
                                            val relevantData by remember(relevantDataList.value) {
                                                derivedStateOf(ViewAction(fragment, scrollPosition, relevantDataList, 25) as () -> RelevantData)
                                            }

                                            println("RENDERINGGGG " + relevantDataList.value?.dailyRecordID)

                                            // Missing values fall back to a target of 1f and to 0f
                                            // for progress and both ranges; the ranges pass
                                            // through toInt first, so 1850.7 becomes 1850f.
                                            CalorieArcCard(
                                                backgroundColor = colorResource(
                                                    R.color.white,
                                                ),
                                                height = calorieCardSize,
                                                targetCalories = relevantData.targetCalories?.toFloat() ?: 1f,
                                                consumedCalories = relevantData.progressCalories?.toFloat() ?: 0f,
                                                unitMeasure = if(showOldDashboard.value) {
                                                    // The label is kJ when a_2.z returns true for the
                                                    // current user and kcal otherwise; the new dashboard
                                                    // appends the localized units string after a space,
                                                    // while useKilojoules below comes from the user's
                                                    // metric preferences instead.
                                                    if(com.google.android.gms.internal.mlkit_common.a_2.z(fragment.mMenuSharedViewModels.currentUser!!)) "kJ" else "kcal"
                                                }
                                                else {
                                                    if (com.google.android.gms.internal.mlkit_common.a_2.z(fragment.mMenuSharedViewModels.currentUser!!)) "kJ " + fragment.getString(
                                                        R.string.kw_units_units
                                                    ) else "kcal " + fragment.getString(R.string.kw_units_units)
                                                },
                                                modifier = Modifier.padding(horizontal = 15.dp),
                                                minRange = relevantData.caloriesMinRange?.toInt()?.toFloat() ?: 0f,
                                                maxRange = relevantData.caloriesMaxRange?.toInt()?.toFloat() ?: 0f,
                                                showLegend = showOldDashboard.value,
                                                useKilojoules = fragment.getMUserViewModel()!!.preferences!!.metricPreferences.isKj(),
                                                dailyLogState = scrollPosition.value.not(),
                                            )



                                            // An unset USER_DEVICE reads as false, so the summary
                                            // card receives true.
                                            val userDevice = fragment.mSharedPreferences.preferences.getBoolean(
                                                "USER_DEVICE",
                                                false
                                            )

                                            // The summary card gets the raw selected record, not
                                            // the derived RelevantData.
                                            DailyRecordSummaryCard.Content(
                                                relevantDataList.value,
                                                showOldDashboard.value,
                                                fragment.mMenuSharedViewModels,
                                                !userDevice,
                                                composer = composer,
                                            )
                                        }
                    }
                  }
                  runComposable(composer, 1, body)
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Same skip check as kind 0, applied to the themed wrapper.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The kind 0 body becomes the theme's content, so the dashboard always renders
                    // with darkTheme false.
                    AppTheme(darkTheme = false, content = ComposableLambdaFactory.composableLambda(-1698037202, PlanScreenContent(fragment, 0), composer), composer = composer, changed = 48)
                }
                return Unit
            }
        }
    }

}
