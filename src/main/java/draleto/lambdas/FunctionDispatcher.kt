/*
 * Maps one argument to one result by switching on caseIndex, which is fixed at construction, so
 * one class can stand in for many different lambdas. The branches cover sort keys taken from
 * nested pairs, integer negation, exercise type tests, restoring saved editable text, screen
 * transitions and forwarding to data helpers. The instance keeps no state besides caseIndex, so a
 * result depends only on the argument. Every branch first casts the argument to the type it
 * expects, and a wrong type throws ClassCastException.
 */
package draleto.lambdas

import lifecycleextras.CreationExtrasKt
import androidx.lifecycle.viewmodel.MutableCreationExtras
import animation.AnimationSpecs
import app.rive.runtime.kotlin.fonts.FontHelper
import callbacks.CallbackArgument
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import app.animatedtext.LetterState
import app.importdata.ui.ScreenActionMapper
import androidx.compose.ui.text.AnnotatedString
import text.TextSavers
import text.TextSpan
import textinput.EditableText
import transitions.EffectData
import transitions.ExitEffect
import transitions.FadeEffect
import transitions.NavTransitions
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import java.time.LocalDate

/**
 * Groups several single-argument callbacks in one class; [caseIndex] selects the one that runs.
 */
class FunctionDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Indices 0 to 28 have their own branches, and any other value, negative ones included,
        // falls to the last branch.
        when (caseIndex) {
            0 -> {
                // Expects Pair(key, Pair(first, second)) and returns the inner second, which may
                // be null. For example, Pair("a", Pair(3, 1.5)) gives 1.5.
                val pair = p1 as Pair<*, *>
                return (pair.second as Pair<*, *>).second as Comparable<*>?
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                // Truncates the inner first to Int and negates it, so an ascending sort on this
                // value orders by that number descending. For example, Pair("a", Pair(2.9, x))
                // gives -2.
                return ((pair.second as Pair<*, *>).first as Number).toInt() * -1
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                // Same selector as branch 0.
                return (pair.second as Pair<*, *>).second as Comparable<*>?
            }
            3 -> {
                // Rebuilds the value from a saved [text, range] list; false or null entries restore to null
                val list = p1 as List<*>
                // The list must hold at least two entries, or indexing throws
                // IndexOutOfBoundsException.
                val first = list[0]
                val text = if (first == false || first == null) {
                    null
                } else {
                    (TextSavers.textSaver.restoreFunction as Function1<Any?, Any?>).invoke(first) as AnnotatedString
                }
                val second = list[1]
                val span = if (second == false || second == null) {
                    null
                } else {
                    (TextSavers.spanSaver.restoreFunction as Function1<Any?, Any?>).invoke(second) as TextSpan
                }
                // The span contributes only its packedValue, and the third argument is always
                // null.
                return EditableText(text!!, span!!.packedValue, null)
            }
            4 -> {
                return CreationExtrasKt.a(p1 as MutableCreationExtras)
            }
            5 -> {
                // Only checks the type and returns Unit. Branches 6, 9, 10 and 13 to 17 do the
                // same, with 13 and 14 also printing a marker, and the nullable casts in 10, 13
                // and 14 let null pass.
                p1 as LetterState
                return Unit
            }
            6 -> {
                p1 as String
                return Unit
            }
            7 -> {
                val exercise = p1 as Exercise
                // True only for DefaultExercise and RecurrentExercise; any other Exercise subtype
                // gives false. Branch 8 is identical.
                return exercise is DefaultExercise || exercise is RecurrentExercise
            }
            8 -> {
                val exercise = p1 as Exercise
                return exercise is DefaultExercise || exercise is RecurrentExercise
            }
            9 -> {
                p1 as ShareMenuFunctionalities
                return Unit
            }
            10 -> {
                p1 as CallbackArgument?
                return Unit
            }
            11 -> {
                p1 as AnimatedContentTransitionScope<*>
                // All specs here last 650 ms
                val enterSpec = AnimationSpecs.timed(650, 0, null, 6)
                val enter = NavTransitions.slideEnter(ScreenActionMapper(4), enterSpec)
                val scaleExit = NavTransitions.scaleExit(AnimationSpecs.timed(650, 0, null, 6), 0.92F, 4)
                val fadeSpec = AnimationSpecs.timed(650, 0, null, 6)
                val fade = FadeEffect(0.7F, fadeSpec)
                val data = EffectData(fade, null, null, null, null, 62)
                val exit = scaleExit.plus(ExitEffect(data))
                // ContentTransform pairs the enter and exit transitions so both run together when
                // the content changes.
                return ContentTransform(enter, exit)
            }
            12 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Mirrors branch 11: enter fades in and adds a scale built from 0.7, while exit
                // slides out through ScreenActionMapper(4) together with a fade whose spec
                // argument is null.
                val enter = NavTransitions.fadeEnter(AnimationSpecs.timed(650, 0, null, 6), 4)
                    .plus(NavTransitions.scaleEnter(0.7F, AnimationSpecs.timed(650, 0, null, 6)))
                val exitSpec = AnimationSpecs.timed(650, 0, null, 6)
                val exit = NavTransitions.slideExit(ScreenActionMapper(4), exitSpec)
                    .plus(NavTransitions.fadeExit(null, 3))
                return ContentTransform(enter, exit)
            }
            13 -> {
                p1 as User?
                println("USERUPDATED")
                return Unit
            }
            14 -> {
                p1 as DailyRecord?
                println("DailyrecorddddUDPATEDC")
                return Unit
            }
            15 -> {
                p1 as ShareMenuFunctionalities
                return Unit
            }
            16 -> {
                p1 as ShareMenuFunctionalities
                return Unit
            }
            17 -> {
                p1 as ShareMenuFunctionalities
                return Unit
            }
            18 -> {
                // Negates the Int, so 5 gives -5, while Int.MIN_VALUE overflows and comes back
                // unchanged. Branch 19 is identical.
                return -(p1 as Int)
            }
            19 -> {
                return -(p1 as Int)
            }
            20 -> {
                // Reads the meals through the record's mealProgress, so a record of another type
                // fails the cast.
                return (p1 as DailyRecord).mealProgress.meals
            }
            21 -> {
                return (p1 as Meal).foodsPlannerFoodsAndIngredientes
            }
            22 -> {
                return FontHelper.b(p1 as Map.Entry<*, *>)
            }
            23 -> {
                return FontHelper.a(p1 as String)
            }
            24 -> {
                // Turns a LocalDate into a WeightModel, and a null argument fails the non-null
                // cast.
                return WeightModel.fromDate(p1 as LocalDate)
            }
            25 -> {
                // Branches 25 to 28 each forward their argument to a RecipeUiState helper, a
                // String for 25 and 26 and a Boolean for 27 and 28.
                return RecipeUiState.textSelector(p1 as String)
            }
            26 -> {
                return RecipeUiState.textMapper(p1 as String)
            }
            27 -> {
                return RecipeUiState.flagSelector(p1 as Boolean)
            }
            28 -> {
                return RecipeUiState.flagMapper(p1 as Boolean)
            }
            else -> {
                // Every caseIndex not matched above lands here, so the argument must then be a
                // String or the cast throws.
                return RecipeUiState.textTransform(p1 as String)
            }
        }
    }
}
