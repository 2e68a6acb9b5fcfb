/*
 * Holds the arguments of one of five composable calls in shared, loosely typed slots plus two
 * Booleans and an Int, and replays that call when invoked with a Composer. Each constructor sets
 * variant to a fixed code and places its arguments in the slots that the matching branch of invoke
 * casts back, so a constructor and its branch must change together. For variants 0, 1, 3 and 4 the
 * stored Int is combined with 1 before passing through updateChangedFlags. Variant 2 passes the
 * Int as a plain argument and uses a fixed flag value instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.material3.CheckboxColors
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import composables.SharedComposables
import priveria.coroutines.PriveRiaViewModel
import mealactions.MealItemListener
import mealitems.MealItemComposables
import app.priveria.ui.PaywallActions
import paywallui.PaywallComposables
import profilemodel.ProfileData
import profileui.ProfileComposables
import selector.SelectorState
import selectorui.SelectorStyle

class ComposeSwitchLambda : Function2<Composer, Int, Unit> {
    /**
     * Picks the call: 0 ProfileHeader, 1 the material3 call taking CheckboxColors, 2 SelectorRow,
     * 3 PaywallContent, and any other value MealItemCard.
     */
    @JvmField val variant: Int
    /**
     * The four Any? slots carry different types per variant; user holds a MealItem in variant 4
     * but a SelectorState in variant 2, so the cast in invoke, not the field name, gives the type.
     */
    @JvmField val user: Any?
    @JvmField val shouldRequestLocation: Any?
    @JvmField val exerciseViewModel: Any?
    @JvmField val context: Any?
    @JvmField val priority: Boolean
    @JvmField val isEnabled: Boolean
    /**
     * Serves as the base of the changed flags in variants 0, 1, 3 and 4, and as an ordinary Int
     * argument in variant 2.
     */
    @JvmField val componentActivity: Int

    /**
     * Variant 4 stores context in shouldRequestLocation and composeParams in context, the slots
     * the MealItemCard branch reads them from.
     */
    constructor(
        mealData: MealItem,
        context: Context,
        listener: MealItemListener,
        composeParams: ComposeParams,
        priority: Boolean,
        isEnabled: Boolean,
        componentActivity: Int,
    ) {
        this.variant = 4
        this.user = mealData
        this.shouldRequestLocation = context
        this.exerciseViewModel = listener
        this.context = composeParams
        this.priority = priority
        this.isEnabled = isEnabled
        this.componentActivity = componentActivity
    }

    /**
     * Variant 0 keeps every argument in the field of the same name.
     */
    constructor(
        user: User,
        priority: Boolean,
        context: ComposeParams,
        shouldRequestLocation: PriveRiaViewModel,
        exerciseViewModel: ProfileData,
        isEnabled: Boolean,
        componentActivity: Int,
    ) {
        this.variant = 0
        this.user = user
        this.priority = priority
        this.context = context
        this.shouldRequestLocation = shouldRequestLocation
        this.exerciseViewModel = exerciseViewModel
        this.isEnabled = isEnabled
        this.componentActivity = componentActivity
    }

    /**
     * Variant 1 puts the modifier in user, the colors in context, the interaction source in
     * shouldRequestLocation and the shape in exerciseViewModel.
     */
    constructor(
        modifier: h1.r_2,
        priority: Boolean,
        isEnabled: Boolean,
        colors: CheckboxColors,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        shape: androidx.compose.ui.graphics.Shape,
        componentActivity: Int,
    ) {
        this.variant = 1
        this.user = modifier
        this.priority = priority
        this.isEnabled = isEnabled
        this.context = colors
        this.shouldRequestLocation = interactionSource
        this.exerciseViewModel = shape
        this.componentActivity = componentActivity
    }

    /**
     * Variant 3 puts the String in user, the state in context, the actions in
     * shouldRequestLocation and onAction in exerciseViewModel.
     */
    constructor(
        mealData: String,
        context: PaywallUIState,
        shouldRequestLocation: PaywallActions,
        priority: Boolean,
        isEnabled: Boolean,
        onAction: Function1<Any?, Unit>,
        componentActivity: Int,
    ) {
        this.variant = 3
        this.user = mealData
        this.context = context
        this.shouldRequestLocation = shouldRequestLocation
        this.priority = priority
        this.isEnabled = isEnabled
        this.exerciseViewModel = onAction
        this.componentActivity = componentActivity
    }

    // the last Int only picks the overload
    constructor(
        priority: Boolean,
        componentActivity: Int,
        isEnabled: Boolean,
        state: SelectorState,
        onSelect: Function1<Any?, Unit>,
        onClick: () -> Unit,
        style: SelectorStyle,
        ignored: Int,
    ) {
        // Variant 2 keeps componentActivity as data, because SelectorRow receives it as its second
        // argument.
        this.variant = 2
        this.priority = priority
        this.componentActivity = componentActivity
        this.isEnabled = isEnabled
        this.user = state
        this.context = onSelect
        this.shouldRequestLocation = onClick
        this.exerciseViewModel = style
    }

    /**
     * changed is not read; any variant other than 0 to 3 reaches MealItemCard, so slots filled by
     * another constructor fail their casts there.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // componentActivity or 1 always sets the lowest bit, so 8 becomes 9 and 9 stays 9.
            0 -> ProfileComposables.ProfileHeader(user as User, priority, context as ComposeParams,
                shouldRequestLocation as PriveRiaViewModel, exerciseViewModel as ProfileData, isEnabled,
                composer, updateChangedFlags(componentActivity or 1))
            1 -> androidx.compose.material3.a_2.b(
                user as h1.r_2,
                priority,
                isEnabled,
                context as CheckboxColors,
                shouldRequestLocation as androidx.compose.foundation.interaction.MutableInteractionSource,
                exerciseViewModel as androidx.compose.ui.graphics.Shape,
                composer,
                updateChangedFlags(componentActivity or 1))
            // Unlike the other branches, the flags here come from a fixed value and do not depend
            // on componentActivity.
            2 -> SharedComposables.SelectorRow(
                priority,
                componentActivity,
                isEnabled,
                user as SelectorState,
                context as (Any?) -> Unit,
                shouldRequestLocation as () -> Unit,
                exerciseViewModel as SelectorStyle,
                composer,
                updateChangedFlags(196663))
            // The two Booleans go to PaywallContent in the order priority, then isEnabled, just as
            // they were passed to the constructor.
            3 -> {
                PaywallComposables.PaywallContent(
                    user as String,
                    context as PaywallUIState,
                    shouldRequestLocation as PaywallActions,
                    priority,
                    isEnabled,
                    exerciseViewModel as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(componentActivity or 1)
                )
            }
            else -> MealItemComposables.MealItemCard(user as MealItem, shouldRequestLocation as Context, exerciseViewModel as MealItemListener, context as ComposeParams, priority, isEnabled, composer, updateChangedFlags(componentActivity or 1))
        }
    }
}
