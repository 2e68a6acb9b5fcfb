package app.ui.callbacks4

import app.data.preferences.AppPreferences
import app.helpers.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment

/*
 * Screens' members under the names this package's callbacks call them by; each hands on to the
 * member that does it.
 */

/** The signed-in user's entry among the plan-sync members ([SyncPlanFragment.currentMember]). */
fun SyncPlanFragment.getCurrentMember(): PlanSyncMember? = currentMember()

/** [prefix] followed by [value] (an outlined string join of a log line). */
fun AppHelpers.withPrefix(value: Any?, prefix: String): String = prefix + value

/** The screen's app preferences ([com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment.mSharedPreferences]). */
val LanguageUnitsFragment.sharedPreferences: AppPreferences
    get() = mSharedPreferences

/** Whether the screen's taps go unlogged (opened from a plan redo; [PaywallLosingBenefitsFragment.skipTracking]). */
val PaywallLosingBenefitsFragment.skipAnalyticsEvent: Boolean
    get() = skipTracking.value as Boolean
