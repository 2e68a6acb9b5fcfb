package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.ui.actions2.ViewUtils

/**
 * View helpers of the share screens (package app.util): the screenshot of a laid-out view that the
 * share and share-to-stories flows attach to their request.
 */
object AppUtils {
    /** The user's calorie and macro goals (AppHelpers.extractCaloriesPreferences) in compiled form. */
    @JvmStatic
    fun extractCaloriesPreferences(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val goals = app.helpers.AppHelpers.extractCaloriesPreferences(user)
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text("${Math.round(goals.caloriesGoal)} kcal")
            androidx.compose.material3.Text("${Math.round(goals.proteinsGoal)} g / ${Math.round(goals.carbsGoal)} g / ${Math.round(goals.fatsGoal)} g")
        }
    }

    /** The user's exercise setting and activity level (AppHelpers.extractExercisePreferences) in compiled form. */
    @JvmStatic
    fun extractExercisePreferences(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val exercise = app.helpers.AppHelpers.extractExercisePreferences(user)
        androidx.compose.material3.Text("${exercise.setting} (${exercise.phyisicalActivityLevel})")
    }


    /**
     * Draws [view] as it is laid out into a bitmap and saves it as a PNG in the app's cache, shared
     * through the app's FileProvider. Null when the view has no size yet or the file can't be written.
     */
    @JvmStatic
    fun saveScreenshot(view: View, context: Context): Uri? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ViewUtils.saveBitmapToUri(context, bitmap)
    }

    /**
     * The shares (whole percent) of [goalCalories] that the gram texts of protein, carbohydrates
     * and fat give (4, 4 and 9 kcal per gram; the number at the start of each text, 0 when
     * there is none); all 0 without a calorie goal.
     */
    @JvmStatic
    fun calculateMacroPercentages(
        protein: androidx.compose.ui.text.input.TextFieldValue,
        carbs: androidx.compose.ui.text.input.TextFieldValue,
        fats: androidx.compose.ui.text.input.TextFieldValue,
        goalCalories: Int,
    ): Triple<Int, Int, Int> {
        if (goalCalories <= 0) return Triple(0, 0, 0)
        fun grams(value: androidx.compose.ui.text.input.TextFieldValue): Double =
            Regex("^\\s*([0-9]+(?:[.,][0-9]+)?)").find(value.text)?.groupValues?.get(1)
                ?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
        fun share(kcal: Double): Int = kotlin.math.round(kcal / goalCalories * 100).toInt()
        return Triple(share(grams(protein) * 4), share(grams(carbs) * 4), share(grams(fats) * 9))
    }

    /**
     * [value] followed by the three texts, in their order (the paywall's English day label builds
     * "<day><month> th" with it).
     */
    @JvmStatic
    fun concat(value: Int, text1: String, text2: String, text3: String): String =
        StringBuilder().append(value).append(text1).append(text2).append(text3).toString()

    /** Writes [builder] followed by [suffix] to the debug log under [tag] and hands back [value]. */
    @JvmStatic
    fun <T> logAndReturn(builder: StringBuilder, suffix: String, tag: String, value: T): T {
        Log.d(tag, builder.append(suffix).toString())
        return value
    }

    /**
     * The animated step of a sequence, in the compiled form its restart lambda
     * (app.compose.lambda.AnimatedStepContent) calls it: the step's arguments, then the composer and
     * the changed flags.
     */
    @JvmStatic
    fun AnimatedStep(
        mode: Int, variant: Int, stepName: String, animated: Boolean,
        onMidAnimation: () -> Unit, onFinishStep: () -> Unit, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        AnimatedStepView(mode, variant, stepName, animated, onMidAnimation, onFinishStep)
    }

    /**
     * Opens the comment sheet (app.ui.fragments.SavePlanContinuation) over the params' fragment;
     * [isEditMode] is its ARGS_IS_EDIT_MODE. Nothing opens without a fragment that can show a dialog.
     */
    @JvmStatic
    fun openCommentaryDialog(isEditMode: Boolean, params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams) {
        val fragment = params.fragment ?: return
        if (!ViewUtils.canShowDialog(fragment)) return
        val sheet = app.ui.fragments.SavePlanContinuation()
        sheet.arguments = android.os.Bundle().apply {
            putBoolean(app.ui.fragments.SavePlanContinuation.ARGS_IS_EDIT_MODE, isEditMode)
        }
        sheet.show(fragment.childFragmentManager, "commentary")
    }

    /**
     * The bordered section of app.compose.lambda.ComposeSlotLambda (compiled form): [content] in [shape],
     * inside a [borderWidth] dp border painted with [brush]; while [animate], the brush turns once every
     * [durationMillis] ms after a pause of [delayMillis] ms (back and forth when [reverse]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composeSecondListSection(
        modifier: androidx.compose.ui.Modifier?, shape: androidx.compose.ui.graphics.Shape, borderWidth: Int,
        brush: androidx.compose.ui.graphics.Brush, delayMillis: Int, animate: Boolean, reverse: Boolean,
        durationMillis: Long, content: Any, composer: Composer, changed: Int,
    ) = runComposable(composer, changed and 1) {
        // The angle is read while drawing, so the turning border redraws without recomposing.
        val angle = if (!animate) null else androidx.compose.animation.core.rememberInfiniteTransition().animateFloat(
            0f, 360f,
            androidx.compose.animation.core.infiniteRepeatable(
                androidx.compose.animation.core.tween<Float>(durationMillis.toInt(), delayMillis),
                if (reverse) androidx.compose.animation.core.RepeatMode.Reverse else androidx.compose.animation.core.RepeatMode.Restart,
            ),
        )
        androidx.compose.foundation.layout.Box(
            (modifier ?: androidx.compose.ui.Modifier).clip(shape)
                .drawBehind { rotate(angle?.value ?: 0f) { drawCircle(brush, size.maxDimension) } }
                .padding(borderWidth.dp),
        ) {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.clip(shape).background(androidx.compose.material3.MaterialTheme.colorScheme.surface),
            ) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
