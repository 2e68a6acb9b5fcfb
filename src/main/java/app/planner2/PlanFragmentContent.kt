/*
 * Supplies Compose content for the plan screen as a composable function object whose output
 * depends on the action code. Codes 0 and 2 render the daily record content or the user content,
 * but only while the planner view model's matching flag is true. Code 1 wraps a new instance with
 * code 0 in AppTheme. Any other code wraps a new instance with code 2.
 */
package app.planner2

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanFragmentContent(
    val params: ComposeParams,
    val fragment: PlanFragment,
    val action: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        val composer = p0
        // The body runs unless the masked flags equal 2 while the composer is skipping. In that
        // case skipToGroupEnd keeps this group's previous output.
        if ((p1 and 11) != 2 || !composer.skipping) {
            when (action) {
                // Daily record content, shown while its flag is set
                0 -> {
                    val config = params
                    // The daily record content appears only while showPlanContent is true.
                    // planViewModel!! throws when it is null.
                    if (T0.t_2.p(config.planViewModel!!.showPlanContent, composer, 8).value as Boolean) {
                        // The user passed on is a SerializationUtils.deepCopy of the fragment's
                        // user view model, cast to User. getMUserViewModel()!! and
                        // getMCurrentDailyRecordViewModelUpdated()!! throw when null.
                        DailyRecordFeatureHelper(
                            config,
                            SerializationUtils.deepCopy(fragment.getMUserViewModel()!!) as User,
                            fragment.getMCurrentDailyRecordViewModelUpdated()!!,
                            { _: Any? -> },
                            composer,
                            3656
                        )
                    }
                }

                // Themed wrapper around the daily record content
                1 -> {
                    AppTheme(
                        false,
                        b1.d_2.e(-762866117, PlanFragmentContent(params, fragment, 0), composer),
                        composer,
                        48
                    )
                }

                // User content, shown while its flag is set
                2 -> {
                    val config = params
                    // planViewModel!! throws when it is null. The user handed to PlanUserContent
                    // comes from copy() on the fragment's user view model.
                    if (T0.t_2.o(config.planViewModel!!.showUserContent, false, null, composer, 56, 2).value as Boolean) {
                        PlanUserContent(
                            fragment.getMUserViewModel()!!.copy(),
                            config,
                            { },
                            composer,
                            72
                        )
                    }
                }

                // Themed wrapper around the user content
                else -> {
                    // Every action other than 0, 1 and 2 lands here, negative codes included.
                    AppTheme(
                        false,
                        b1.d_2.e(343203703, PlanFragmentContent(params, fragment, 2), composer),
                        composer,
                        48
                    )
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
