// Stand-in for the statics the minifier merged into com.facebook.appevents.g (g_2), for the clamps the
// code calls through it: B is Kotlin's Float.coerceIn, C Int.coerceIn and x Int.coerceAtLeast, each with
// the receiver first, as in kotlin.ranges.RangesKt, and z minOf (kotlin.comparisons); k is the small
// downward pointer the nutrition label's level badges draw under their box (a triangle in the badge's
// colour, filling the modifier's size; the third argument, null at every call, is not read); T is Kotlin's
// Continuation.intercepted() (kotlin.coroutines.intrinsics), as kotlinx-coroutines-guava's await calls it;
// g and h the text-to-food sheet's two spinners (app.compose.loading.TallariaLoading);
// a the meal suggestions sheet's main content (app.meal.suggestions.MealSuggestionsContent);
// b is the app composable that closes the profile's settings menu, whose content no file tells (it draws nothing);
// e is an app composable over two lists and two sets (OptionSelectLambda kind 4), read as a list of rows.
// f is the plan dashboard's referral/premium banner (UserDataUpdater kind 6, app.plan.ui.ReferralPremiumBanner).
package com.facebook.appevents

import androidx.compose.foundation.Canvas
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

object g_2 {
    /** The plan dashboard's referral/premium banner for [user]. */
    @JvmStatic
    @Composable
    fun f(composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams, user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) =
        app.plan.ui.ReferralPremiumBanner.show(composeParams, user, androidx.compose.runtime.currentComposer, 0)

    /** continuation.intercepted() */
    @JvmStatic
    fun <R> T(continuation: kotlin.coroutines.Continuation<R>): kotlin.coroutines.Continuation<R> =
        continuation.intercepted()

    /** The text-to-food sheet's search spinner (TallariaSheetContent variant 0) in compiled form. */
    @JvmStatic
    fun g(viewModel: app.tallaria.TallariaViewModel, expanded: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { app.compose.loading.TallariaLoading(viewModel.loadingTallariaSearch, expanded) }

    /** The text-to-food sheet's logging spinner (TallariaSheetContent's other variant) in compiled form. */
    @JvmStatic
    fun h(viewModel: app.tallaria.TallariaViewModel, expanded: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { app.compose.loading.TallariaLoading(viewModel.isLoading, expanded) }

    /** The meal suggestions sheet's main content (ComposeLambdaLogger kind 1) in compiled form. */
    @JvmStatic
    fun a(viewModel: app.meal.suggestions.RechangeViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) { app.meal.suggestions.MealSuggestionsContent(viewModel) }

    /** value.coerceIn(minimum, maximum) */
    @JvmStatic
    fun B(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** value.coerceIn(minimum, maximum) with a whole-pixel maximum (a layout width or height) */
    @JvmStatic
    fun B(value: Float, minimum: Float, maximum: Int): Float = value.coerceIn(minimum, maximum.toFloat())

    /** value.coerceIn(minimum, maximum) */
    @JvmStatic
    fun C(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /** minOf(a, b): the smaller of two comparable values (the first when they are equal). */
    @JvmStatic
    fun <T : Comparable<T>> z(a: T, b: T): T = minOf(a, b)

    /** value.coerceAtLeast(minimum) */
    @JvmStatic
    fun x(value: Int, minimum: Int): Int = value.coerceAtLeast(minimum)

    /** A triangle pointing down, as wide and tall as [modifier] makes it, filled with [color]. */
    @JvmStatic
    @Composable
    fun k(modifier: Modifier, color: Color, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        Canvas(modifier = modifier) {
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, color)
        }
    }

    /**
     * The call that closes the profile's settings menu (app/ui/compose2/ProfileScreenKt.kt) with the
     * screen's view models and fragment. No file of the tree tells what it adds below the menu, so it
     * adds nothing.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun b(
        planViewModel: app.planner2.PlannerViewModel?,
        analytics: app.sync.DraletoEventLogger?,
        preferences: app.data.preferences.AppPreferences?,
        utils: utils.FitiaUtils?,
        permissionsManager: app.helpers.PermissionsManager?,
        payWallViewModel: app.paywall2.PaywallViewModel?,
        menuSharedViewModel: app.pushnotification.sheet.HomeViewModel?,
        fragment: androidx.fragment.app.Fragment?,
    ) {
    }

    /**
     * The items of [first] then of [second], one text row each; an item in [selected] is bold and one in
     * [disabled] greyed (what the lists hold no file tells: each item is drawn as its text).
     */
    @JvmStatic
    fun e(first: ArrayList<*>, second: ArrayList<*>, selected: Set<*>, disabled: Set<*>,
          composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column {
                for (item in first + second) {
                    androidx.compose.material3.Text(
                        item.toString(),
                        color = if (item in disabled) Color.Gray else Color.Unspecified,
                        fontWeight = if (item in selected) androidx.compose.ui.text.font.FontWeight.Bold
                        else androidx.compose.ui.text.font.FontWeight.Normal,
                    )
                }
            }
        }
}
