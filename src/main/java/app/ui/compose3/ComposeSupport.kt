package app.ui.compose3

import android.os.Bundle
import androidx.compose.foundation.layout.size
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable

/**
 * Checks of the hand-written providers and the fragment-result calls of the dialogs and sheets.
 */
object ComposeSupport {
    /** The user's height and target weight in compiled form. */
    @JvmStatic
    fun UserStatsContent(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text("${user.height} cm")
                androidx.compose.material3.Text("${Math.round(user.diet.targetWeight)} kg")
            }
        }


    /**
     * The provider check of Dagger's generated factories: a provides method must not return null.
     */
    @JvmStatic
    fun <T> requireNonNullProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /**
     * Delivers result under requestKey to the listener that the fragment's parent manager holds
     * for that key (or keeps it until one is set).
     */
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    @JvmStatic
    fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) =
        setFragmentResult(result, fragment, requestKey)

    @JvmStatic
    fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) =
        setFragmentResult(result, fragment, requestKey)

    /**
     * The meal-plan builder's content in compiled form (ComposeContentLambda kind 17, its only caller;
     * nothing builds that kind). The builder is drawn by MealPlanBuilderActivity's screens; no caller shows
     * what this one draws, so it draws nothing (reading).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MealPlanBuilder(
        planViewModel: app.planner2.PlanViewModel, homeViewModel: app.pushnotification.sheet.HomeViewModel,
        fragment: Fragment, analytics: app.sync.DraletoEventLogger, actions: app.diary.MealPlanBuilderActionLambda,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
    }

    /**
     * The progress ring of a fast in the fasts list: [progress] (the elapsed part of the planned
     * span, drawn up to a full ring) in a ring [strokeWidth] dp wide, green once the fast is
     * [completed], else in the theme's primary colour.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    @Suppress("UNUSED_PARAMETER")
    fun FastingTimerProgress(params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams, strokeWidth: Int = 8, completed: Boolean, progress: Float) {
        androidx.compose.material3.CircularProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = androidx.compose.ui.Modifier.size(androidx.compose.ui.unit.Dp(40f)),
            color = if (completed) androidx.compose.ui.graphics.Color(0xFF2EB872) else androidx.compose.material3.MaterialTheme.colorScheme.primary,
            strokeWidth = androidx.compose.ui.unit.Dp(strokeWidth.toFloat()),
        )
    }

    /**
     * Plays [composition] on [animatable] [iterations] times (LottieAnimatable.animate, from where the
     * last play stopped when [continueFromPreviousAnimate]); returns when the plays end. Nothing
     * plays without an animatable.
     */
    suspend fun animateToPage(animatable: LottieAnimatable?, composition: LottieComposition, iterations: Int, continueFromPreviousAnimate: Boolean) {
        animatable?.animate(composition, iterations = iterations, continueFromPreviousAnimate = continueFromPreviousAnimate)
    }

    // Written from app.compose.lambda.ComposeActionLambda (kinds 14 and 27), the only caller of these compiled-form
    // composables; nothing in the tree builds those kinds, and no caller shows what they draw: they draw nothing
    // (reading).

    /** The preview of the photo at [uri] under [title], with its retake ([onRetake]) and second action. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PhotoPreviewContent(
        title: String, uri: android.net.Uri, onRetake: app.imagefx.PhotoAction?, secondaryAction: app.imagefx.PhotoAction?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
    }

    /** The metrics section of [user] in [fragment], logged to [analytics]; [handler] handles its actions. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MetricsSection(
        user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?, fragment: Fragment?,
        analytics: app.sync.DraletoEventLogger, handler: app.metricsui.MetricsHandler?,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
    }
}
