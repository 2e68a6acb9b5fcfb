/*
 * Small stateless helpers shared by the coach and meal screens. They cover colour lookup, boolean
 * preference writes, parsing and formatting values, checking integers, and opening or closing
 * Compose groups. Several helpers open a Compose group and leave it open, so the caller must close
 * it in matching order.
 */
package app.meals.ui

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.binding.ScreenBinding
import checks.Checks
import com.bumptech.glide.RequestManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import kotlin.CharSequence as DisplayValue
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment as ScreenFragment
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import android.view.View as AnimatedPanel

internal object CoachHelpers {

    /**
     * binding!! throws NullPointerException for a null binding, even though only the fragment is
     * used for the colour. requireContext throws IllegalStateException if the fragment is not
     * attached.
     */
    fun resolveColor(binding: ScreenBinding?, fragment: ScreenFragment, resId: Int): Int {
        binding!!
        return ContextCompat.getColor(fragment.requireContext(), resId)
    }

    /** prefs.edit().putBoolean(key, value).apply() */
    fun putBoolean(prefs: android.content.SharedPreferences, key: String, value: Boolean) {
        // apply() writes to disk in the background and returns at once. It behaves the same as
        // saveBooleanPref.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getMealTypeId(headerMeal: PlanAdapterHeaderMeal): Int =
        headerMeal.headerMeal.meal.mealTypeModel.id

    /**
     * The result uses Int arithmetic and wraps on overflow. For example, a hash of 10 with
     * threshold 3 and base 31 gives (10 + 3) * 31 = 403.
     */
    fun hashInstant(instant: Instant, threshold: Int, hashBase: Int): Int =
        (instant.hashCode() + threshold) * hashBase

    // Sets the measure policy and composition locals of a new layout node
    fun setLayoutNodeProperties(
        composer: Composer,
        measurePolicy: MeasurePolicy,
        composer1: Composer,
        localMap: CompositionLocalMap
    ): G1.h_2 {
        // Two composers are passed, so the measure policy and the locals map can each go to a
        // different composer.
        T0.t_2.G(composer, G1.j_2.f, measurePolicy)
        T0.t_2.G(composer1, G1.j_2.e, localMap)
        return G1.j_2.g
    }

    /**
     * fragment!! throws NullPointerException when the params have no fragment. viewLifecycleOwner
     * throws IllegalStateException when the fragment has no view yet or its view has been
     * destroyed.
     */
    fun getFragmentLifecycleOwner(composeParams: ComposeParams, s: String = "getViewLifecycleOwner(...)"): LifecycleOwner =
        composeParams.fragment!!.viewLifecycleOwner

    fun obtainViewModelInGroup(
        composer: Composer,
        startKey: Int,
        owner: androidx.activity.ComponentActivity,
        composer1: Composer,
        endKey: Int
    ): androidx.lifecycle.ViewModelProvider.Factory {
        // Opens two replaceable groups and closes neither, so the caller must end both of them,
        // innermost first.
        composer.startReplaceableGroup(startKey)
        val viewModel = R3.a_2.a(owner, composer1)
        composer.startReplaceableGroup(endKey)
        return viewModel
    }

    /**
     * Returns null for empty or non-numeric text. For example, "12.5" gives 12.5, while "12,5"
     * gives null.
     */
    fun parseDoubleText(field: AppCompatEditText): Double? =
        field.text.toString().toDoubleOrNull()

    fun getAnimatedValueChecked(
        heightValueCheckdAnimator: AnimatedPanel,
        s: String,
        validator: ValueAnimator,
        s1: String,
        s2: String
    ): Any = validator.animatedValue ?: throw NullPointerException(s2)

    /**
     * Changes the caller's builder in place. For example, a builder holding "ab", with text "c"
     * and char 'd', ends up as "abcd", and that same string is returned.
     */
    fun appendAndBuild(builder: StringBuilder, text: DisplayValue, char: Char): String {
        builder.append(text)
        builder.append(char)
        return builder.toString()
    }

    /**
     * The ref starts with a null element. The group opened here stays open for the caller to
     * close.
     */
    fun newObjectRefInGroup(key: Int, composer: Composer): Ref.ObjectRef<Any?> {
        val ref = Ref.ObjectRef<Any?>()
        composer.startReplaceGroup(key)
        return ref
    }

    fun setDpValue(dpValue: Float, old: MutableState<Dp>) {
        // Writing the state makes every composable that reads it recompose.
        old.value = Dp(dpValue)
    }

    /**
     * Each value is checked in argument order.
     */
    fun validateInts(reviewRating: Int, foodItemWeightRounded: Int, foodItemWeight: Int, totalWeightGaram: Int, totalCalories: Int) {
        Checks.verify(reviewRating)
        Checks.verify(foodItemWeightRounded)
        Checks.verify(foodItemWeight)
        Checks.verify(totalWeightGaram)
        Checks.verify(totalCalories)
    }

    fun loadImageInto(idImg: Int, interrogationPointState: RequestManager, ref: ImageView) {
        interrogationPointState.load(idImg).into(ref)
    }

    fun saveBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @Composable
    fun spacerAndStartGroup(modifier: Modifier.Companion, height: Dp, composer: Composer, key: Int) {
        Spacer(modifier.height(height))
        composer.startReplaceGroup(key)
    }

    @Composable
    fun spacerAndEndGroup(modifier: Modifier.Companion, height: Dp, composer: Composer, isNode: Boolean) {
        Spacer(modifier.height(height))
        // isNode picks which kind of group to close, so it must match what was opened before.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    fun updateBooleanState(default: Boolean, old: MutableStateFlow<Any?>, withoutTime: Any?) {
        // The value is set only when the current value equals withoutTime. Otherwise nothing
        // changes, and the Boolean result is dropped.
        old.compareAndSet(withoutTime, default)
    }
}
