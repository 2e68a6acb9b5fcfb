/*
 * Implements one Function2 that Compose can call as composable content, with the integer kind
 * choosing which of several unrelated screen pieces is drawn. The pieces are a layout wrapper, a
 * date picker part, two columns, a tooltip box, food and recipe icon buttons, option chips, a
 * quantity field, a search row, a two-string call, a pass-through and a dropdown menu.
 * Constructors only store first, second and third. Each kind casts them to its own types inside
 * invoke, so a kind built with the wrong argument types throws ClassCastException on its first
 * call. invoke receives the composer and the changed bit flags, and it either draws or calls c0 to
 * skip. Several kinds build their callbacks once and reuse them while their inputs stay unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import AppTextStyles
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalView
import clicks.ViewClickLambda
import app.ui.compose.ShimmerModifiers as ShimmerLoadingArticleKt
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressCopyEffect
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressTripleLambdaHolder
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.TextFieldStateAction
import app.ui.compose2.ScreenContentLambda
import filters.FocusChangeLambda
import filters.OptionClickLambda
import filters.OptionSelector
import app.food.viewmodel.FoodViewModel
import fooddetail.FoodDetailDimens
import inputs.ValueChangeLambda
import java.util.Arrays
import N5.a_2 as ColorOutlines
import menus.DismissLambda
import modifiers.ClickModifiers
import modifiers.TextSizes
import options.SelectableOption
import quantity.QuantityFocusLambda
import app.recipe.RecipeViewModel
import recipescreen.QuantityFocusEffect
import recipescreen.RecipeClickLambda
import recipescreen.RecipeDimens
import search.SearchViewModel
import theme.AppColors
import T0.*
import o1.j
import P0.a
import P0.b
import P0.c
import H0.c
import H0.f
import R1.a
import h1.*
import androidx.compose.runtime.Composer
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.State

/**
 * Several composable content lambdas in one class; [kind] selects which body runs.
 */
class ComposeContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds kind 3. The argument order differs from the stored order: state goes to first,
     * animatedContent to second, and content to third, which invoke calls inside the column.
     */
    constructor(content: b1.c_2, state: SearchBarColors, animatedContent: b1.c_2) : this(3, state, animatedContent, content)

    /**
     * Builds kind 4. The transition goes to first, the TooltipScope to second and the content to
     * third, matching the casts in the kind 4 branch.
     */
    constructor(state: androidx.compose.animation.core.Transition<Boolean>, content: b1.c_2, scope: TooltipScope) : this(4, state, scope, content)

    /**
     * Generic entry point that moves kind to the end of the list. Callers must pass values whose
     * types match the casts of that kind's branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Builds a content lambda that hands [callback] to [content] (kind 16, the compose view
     * ComposeCallback kind 20 makes): the content is called with the callback as its argument.
     */
    constructor(content: Any?, callback: Any?, kind: Int) : this(kind, content, callback, null)

    /**
     * composerArg is always cast to T0.n_2 and changedArg to Number. Kinds 0 to 4 and 10 test the
     * changed flags with mask 3, while kinds 5 to 9 and the menu branch test them with mask 0xb.
     * Kind 16 does no test at all.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Sentinel compared by identity with what U returns. A match means no callback has been
        // stored yet, so a new one is built and passed to t0.
        val empty = Composer.Empty
        // Starting modifier for every branch that does not receive its own modifier through first.
        val baseModifier = h1.o_2.d
        // Only 0 through 10 and 16 have their own branch. Any other kind, negatives included, falls
        // through to the menu branch at the end.
        when (kind) {
            // Kind 0: first is the outer modifier, second is a T0.b0_2 handed to LayoutCallback,
            // and third is the content drawn inside one node with measure policy h1.c_2.d.
            0 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                // Worked example: changed = 2 gives 2 and 3 = 2, so shouldRender is false and Z
                // decides with that. changed = 3 or 0 gives a value other than 2, so shouldRender
                // is true.
                val shouldRender = (changed and 3) != 2
                val impl = composer as T0.s_2
                if (impl.Z(changed and 1, shouldRender)) {
                    // The LayoutCallback is built only when U returns Composer.Empty. On later
                    // calls the object returned by U is reused, so the modifier gets the same
                    // callback instance.
                    var callback = impl.U()
                    if (callback === empty) {
                        callback = LayoutCallback(second as T0.b0_2, 0)
                        impl.t0(callback)
                    }
                    // The cached callback is applied to the outer modifier before the node is
                    // emitted, so both the layout and the materialized modifier below see it.
                    val layoutModifier = androidx.compose.ui.layout.a_2.d(first as h1.r_2, callback as Function1<Any?, Any?>)
                    val measurePolicy = p0.m_2.d(h1.c_2.d, true)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(impl, layoutModifier)
                    val constructor = G1.j_2.b
                    // This emission sequence also appears in kinds 2, 3, 4 and twice in kind 9:
                    // m0, then l or w0 depending on S, then the G writes for f, e, g and d, then
                    // the content, then r(true). A new node branch should keep the same order.
                    impl.m0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.w0()
                    }
                    T0.t_2.G(impl, G1.j_2.f, measurePolicy)
                    T0.t_2.G(impl, G1.j_2.e, localMap)
                    val setCompositeKeyHash = G1.j_2.g
                    // The composite key hash is written only while S is true or when U returns a
                    // different hash, so an unchanged hash is not written again.
                    if (impl.S || impl.U() != compositeKeyHash) {
                        Vc.z0_2.n(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    T0.t_2.G(impl, G1.j_2.d, materialized)
                    (third as b1.c_2).invoke(impl, 0)
                    impl.r(true)
                } else {
                    // Reached when Z returns false; nothing is emitted for this kind on that call.
                    impl.c0()
                }
            }
            // Kind 1: first is a DatePickerState, second a DatePickerFormatter and third a
            // DatePickerColors. All of them, plus colors.c, are passed to one call on P0.Y_2.a.
            1 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val impl = composer as T0.s_2
                if (impl.Z(changed and 1, shouldRender)) {
                    val defaults = P0.Y_2.a
                    val pickerState = first as DatePickerState
                    // The results of b() and a() on the picker state are read on every drawing
                    // pass and passed straight through, without caching.
                    val selectedMillis = pickerState.b()
                    val mode = pickerState.a()
                    val headlineModifier = androidx.compose.foundation.layout.b_2.j(baseModifier, P0.P0_2.f)
                    val colors = third as DatePickerColors
                    defaults.a(selectedMillis, mode, second as DatePickerFormatter, headlineModifier, colors.c, impl, 199680)
                } else {
                    impl.c0()
                }
            }
            // Kind 2: first is the incoming modifier, second an h0.x0_2 combined into it, and
            // third the column content, called with receiver p0.u_2.a and flags 6.
            2 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val impl = composer as T0.s_2
                if (impl.Z(changed and 1, shouldRender)) {
                    val verticalPadding = P0.F1_2.d
                    // The vertical amount P0.F1_2.d is applied to the caller's modifier before the
                    // second value is combined in, so both end up on the emitted column node.
                    val padded = androidx.compose.foundation.layout.b_2.m(first as h1.r_2, 0.0f, verticalPadding, 1)
                    val insetModifier = com.bumptech.glide.q0(androidx.compose.foundation.layout.b_2.p(padded), second as h0.x0_2)
                    // Column measure policy built from p0.i_2.c and h1.c_2.p. Kind 3 builds the
                    // same policy.
                    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(impl, insetModifier)
                    val constructor = G1.j_2.b
                    impl.m0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.w0()
                    }
                    T0.t_2.G(impl, G1.j_2.f, columnPolicy)
                    T0.t_2.G(impl, G1.j_2.e, localMap)
                    val setCompositeKeyHash = G1.j_2.g
                    if (impl.S || impl.U() != compositeKeyHash) {
                        Vc.z0_2.n(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    T0.t_2.G(impl, G1.j_2.d, materialized)
                    (third as b1.c_2).invoke(p0.u_2.a, impl, 6)
                    impl.r(true)
                } else {
                    impl.c0()
                }
            }
            // Kind 3: a column on the base modifier that draws third and then an animated block.
            // That block wraps first (SearchBarColors) and second (content) in ScreenContentLambda
            // kind 4.
            3 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val impl = composer as T0.s_2
                if (impl.Z(changed and 1, shouldRender)) {
                    val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, impl, 0)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(impl, baseModifier)
                    val constructor = G1.j_2.b
                    impl.m0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.w0()
                    }
                    T0.t_2.G(impl, G1.j_2.f, columnPolicy)
                    T0.t_2.G(impl, G1.j_2.e, localMap)
                    val setCompositeKeyHash = G1.j_2.g
                    if (impl.S || impl.U() != compositeKeyHash) {
                        Vc.z0_2.n(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    T0.t_2.G(impl, G1.j_2.d, materialized)
                    (third as b1.c_2).invoke(impl, 0)
                    // Emitted before r(true), so the animated block sits inside the same column,
                    // after the third content. The key -1224554113 passed to b1.d_2.e stays fixed
                    // across calls.
                    androidx.compose.animation.b_2.d(false, null, P0.W2_2.c, P0.W2_2.d, null,
                        b1.d_2.e(-1224554113, ScreenContentLambda(first as SearchBarColors, second as b1.c_2, 4), impl), impl, 1600518, 18)
                    impl.r(true)
                } else {
                    impl.c0()
                }
            }
            // Kind 4: a box whose modifier comes from ModifierFactoryLambda kind 5 built over the
            // Boolean transition in first. The third content is drawn with the TooltipScope from
            // second as receiver.
            4 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val impl = composer as T0.s_2
                if (impl.Z(changed and 1, shouldRender)) {
                    val composedModifier = h1.a_2.a(baseModifier, ModifierFactoryLambda(first as androidx.compose.animation.core.Transition<Boolean>, 5))
                    // Box policy built from h1.c_2.d with false, unlike kind 0, which passes true
                    // to the same factory.
                    val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = h1.a_2.c(impl, composedModifier)
                    val constructor = G1.j_2.b
                    impl.m0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.w0()
                    }
                    T0.t_2.G(impl, G1.j_2.f, boxPolicy)
                    T0.t_2.G(impl, G1.j_2.e, localMap)
                    val setCompositeKeyHash = G1.j_2.g
                    if (impl.S || impl.U() != compositeKeyHash) {
                        Vc.z0_2.n(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    T0.t_2.G(impl, G1.j_2.d, materialized)
                    (third as b1.c_2).invoke(second as TooltipScope, impl, 6)
                    impl.r(true)
                } else {
                    impl.c0()
                }
            }
            // Kind 5: a 36f icon button for the food screen. first is a State holding a number,
            // second a T0.b0_2 holding FoodUiState, and third the FoodViewModel.
            5 -> {
                val composer = composerArg as T0.n_2
                // Worked example: changed = 6 gives 6 and 0xb = 2, so J is asked and a true result
                // skips with c0. changed = 1 gives 1, so the button is always drawn.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                val impl = composer as T0.s_2
                impl.i0(-682507707)
                val alpha = first as State<Any?>
                val unusedSpacing = FoodDetailDimens.spacing
                // Exact float comparison: a value of 1.0 picks o1.q_2.j, while any other value
                // such as 0.99 loads a color resource. A non-numeric value throws
                // ClassCastException.
                val background = if ((alpha.value as Number).toFloat() == 1.0f) o1.q_2.j else md.c_2.o(impl, 2131099938)
                impl.r(false)
                // The current View is read here and captured by the click lambda below.
                val view = impl.k(LocalView) as View
                impl.i0(-682491368)
                val companion = h1.o_2.d
                val sized = androidx.compose.foundation.layout.c_2.p(companion, 36f)
                val foodState = second as T0.b0_2
                // The shimmer from ShimmerModifiers is chained onto the sized modifier only while
                // FoodUiState.isLoading is true. Otherwise the plain 36f size is used.
                val iconModifier = if ((foodState.value as FoodUiState).isLoading)
                    sized.f0(ShimmerLoadingArticleKt.shimmerForegroundEffect(companion, x0.f_2.a, null, impl, 0, 2)) else sized
                impl.r(false)
                val shape = x0.f_2.a
                // The background, a 1f outline and the throttled click are layered in that order.
                // throttledClick gets 1000L and ViewClickLambda kind 22 with the view model, the
                // food state and the view.
                val clickableModifier = ClickModifiers.throttledClick(Vc.w_2.m(androidx.compose.foundation.a_2.b(iconModifier, background, shape), 1f,
                    md.c_2.o(impl, 2131099976), shape), 1000L, ViewClickLambda(third as FoodViewModel, foodState, view, 22))
                // Passes an empty content description; the drawable and modifier are the only
                // visual inputs.
                com.bumptech.glide.c_2.b(y1.c_2.i0(2131233232, impl, 0), "", clickableModifier, null, null, 0.0f, null, impl, 56, 120)
            }
            // Kind 6: draws one text chip per entry of first, an ArrayList of SelectableOption. An
            // empty list draws nothing, and second and third are then never cast.
            6 -> {
                val composer = composerArg as T0.n_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                for (option in first as ArrayList<SelectableOption>) {
                    val selected = option.isSelected
                    val colors = second as AppColors
                    val selector = third as OptionSelector
                    val optionModifier: h1.r_2
                    // Both cases use radius 8f for the shape and the final b_2.k argument. Only
                    // the selected case adds a 3f outline in chipBorder, and it uses
                    // OptionClickLambda kind 0 where the unselected case uses kind 1.
                    if (selected) {
                        val background = colors.chipBackground()
                        val radius = 8f
                        optionModifier = androidx.compose.foundation.layout.b_2.k(a.a_2.D(androidx.compose.foundation.a_2.f(Vc.w_2.m(androidx.compose.foundation.a_2.b(baseModifier,
                            background, x0.f_2.b(radius)), 3f, colors.chipBorder(), x0.f_2.b(radius)), null, OptionClickLambda(selector, option, 0), 15),
                            x0.f_2.b(radius)), radius)
                    } else {
                        val background = colors.chipBackground()
                        val radius = 8f
                        // In the unselected case a.a_2.D is applied before the click modifier,
                        // whereas in the selected case it wraps the click modifier.
                        optionModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.f(a.a_2.D(androidx.compose.foundation.a_2.b(baseModifier,
                            background, x0.f_2.b(radius)), x0.f_2.b(radius)), null, OptionClickLambda(selector, option, 1), 15), radius)
                    }
                    val textColor = colors.chipText()
                    val fontFamily = gb.f_2.d(app.navigation.J_2.l(2131296286))
                    val fontSize = b4.b_2.T(14)
                    // Text is drawn with the raw composer and a fixed 14 size; label colors do not
                    // depend on the selection state.
                    P0.l4_2.b(option.label, optionModifier, textColor, fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                        261992)
                }
            }
            // Kind 7: the recipe form of kind 5, with a RecipeUiState holder in second and a
            // RecipeViewModel in third.
            7 -> {
                val composer = composerArg as T0.n_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                val alpha = first as State<Any?>
                val unusedSpacing = RecipeDimens.spacing
                val groupComposer: T0.s_2
                val groupKey: Int
                val colorRes: Int
                // An alpha of exactly 1.0 selects one group key and color resource pair, and any
                // other value selects the other pair. Both pairs go through N5.a_2.c.
                if ((alpha.value as Number).toFloat() == 1.0f) {
                    groupComposer = composer as T0.s_2
                    groupKey = -692682191
                    colorRes = 2131101444
                } else {
                    groupComposer = composer as T0.s_2
                    groupKey = -692680051
                    colorRes = 2131099938
                }
                val background = N5.a_2.c(groupComposer, groupKey, colorRes, groupComposer, false)
                val viewLocal = LocalView
                val impl = composer as T0.s_2
                val view = impl.k(viewLocal) as View
                impl.i0(-692665972)
                val companion = h1.o_2.d
                var iconModifier = androidx.compose.foundation.layout.c_2.p(companion, 36f)
                val recipeState = second as T0.b0_2
                // The shimmer is added only while RecipeUiState.isLoading is true, which matches
                // the food button.
                if ((recipeState.value as RecipeUiState).isLoading) {
                    iconModifier = iconModifier.f0(ShimmerLoadingArticleKt.shimmerForegroundEffect(companion, x0.f_2.a, null, impl, 0, 2))
                }
                impl.r(false)
                val shape = x0.f_2.a
                // Same layering as kind 5, with a 1000L throttle, but the click goes to
                // RecipeClickLambda kind 0.
                val clickableModifier = ClickModifiers.throttledClick(Vc.w_2.m(androidx.compose.foundation.a_2.b(iconModifier, background, shape), 1f,
                    md.c_2.o(impl, 2131099976), shape), 1000L, RecipeClickLambda(third as RecipeViewModel, recipeState, view, 0))
                com.bumptech.glide.c_2.b(y1.c_2.i0(2131233232, impl, 0), "", clickableModifier, null, null, 0.0f, null, impl, 56,
                    120)
            }
            // Kind 8: the quantity text field. first is RecipeUiState, second a T0.b0_2 holding
            // the field value, and third the RecipeViewModel.
            8 -> {
                val composer = composerArg as T0.n_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                val state = first as RecipeUiState
                val focused: Boolean? = state.isQuantityFocused
                val viewModel = third as RecipeViewModel
                // QuantityFocusEffect is passed together with isQuantityFocused as the key
                // argument, so it is tied to that flag's value on each pass.
                T0.t_2.g(composer, QuantityFocusEffect(state, viewModel, null), focused)
                val borderWidth = 1f
                val groupComposer: T0.s_2
                val groupKey: Int
                val colorRes: Int
                // The outline color depends on isQuantityFocused: one group key and resource when
                // focused, another when not.
                if (state.isQuantityFocused) {
                    groupComposer = composer as T0.s_2
                    groupKey = -648598637
                    colorRes = 2131101785
                } else {
                    groupComposer = composer as T0.s_2
                    groupKey = -648597374
                    colorRes = 2131101445
                }
                val valueState = second as T0.b0_2
                // Applied in order: a 1f outline with a 10f rounded shape, the values 6f and 14f,
                // a 1.0f fraction, and finally QuantityFocusLambda kind 7 through
                // androidx.compose.ui.focus.a_2.b.
                val fieldModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.l(Vc.w_2.m(baseModifier,
                    borderWidth, ColorOutlines.c(groupComposer, groupKey, colorRes, composer, false), x0.f_2.b(10f)), 6f, 14f), 1.0f),
                    QuantityFocusLambda(7, valueState, viewModel, state))
                val value = valueState.value as W1.w_2
                val keyboardOptions = y0.a0_2(3, 115)
                val textStyle = R1.Y_2(md.c_2.o(composer, 2131099898), TextSizes.scaledSp(composer, 14), null,
                    gb.f_2.d(app.navigation.J_2.l(2131296286)), 0L, null, 3, 0, 0L, 16744412)
                val cursorBrush = o1.P_2(md.c_2.o(composer, 2131099898))
                // The field is disabled while the recipe state is loading and enabled otherwise.
                val enabled = !state.isLoading
                val impl = composer as T0.s_2
                impl.i0(-648556877)
                // Both checks are combined with or so that both run. The ValueChangeLambda is
                // rebuilt when either state or valueState changed, or when nothing has been stored
                // yet.
                val inputsChanged = impl.g(state) or impl.g(valueState)
                var valueCallback = impl.U()
                if (inputsChanged || valueCallback === empty) {
                    valueCallback = ValueChangeLambda(state, valueState, 11)
                    impl.t0(valueCallback)
                }
                val onValueChange = valueCallback as Function1<Any?, Unit>
                impl.r(false)
                // Receives the current W1.w_2 value, the cached change callback, the keyboard
                // options y0.a0_2(3, 115) and the text style and cursor brush built above.
                y0.r_2.c(value, onValueChange, fieldModifier, enabled, false, textStyle, keyboardOptions, null, false, 1, 0, null, null, null, cursorBrush, null, composer,
                    806879232, 0, 48528)
            }
            // Kind 9: the search row. first is a focus-change function, second an H0.f_2 text
            // state and third the SearchViewModel.
            9 -> {
                val composer = composerArg as T0.n_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(baseModifier,
                    1.0f), 14f, 0.0f, 2), 48f, 0.0f, 2)
                val impl = composer as T0.s_2
                impl.i0(1808888738)
                // FocusChangeLambda kind 7 is rebuilt only when the focus function changed or
                // nothing has been stored, then attached to the row modifier.
                val onFocusChange = first as Function1<Any?, Any?>
                val focusChanged = impl.g(onFocusChange)
                var focusCallback = impl.U()
                if (focusChanged || focusCallback === empty) {
                    focusCallback = FocusChangeLambda(onFocusChange, 7)
                    impl.t0(focusCallback)
                }
                val focusListener = focusCallback as Function1<Any?, Any?>
                impl.r(false)
                val focusModifier = androidx.compose.ui.focus.a_2.b(rowModifier, focusListener)
                val centerVertically = h1.c_2.n
                // Row policy with start arrangement p0.i_2.a and vertical alignment h1.c_2.n. The
                // icon, spacer and weighted box below are its children.
                val rowPolicy = p0.g0_2.a(p0.i_2.a, centerVertically, impl, 48)
                val compositeKeyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = h1.a_2.c(impl, focusModifier)
                val constructor = G1.j_2.b
                impl.m0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.w0()
                }
                val setMeasurePolicy = G1.j_2.f
                T0.t_2.G(impl, setMeasurePolicy, rowPolicy)
                val setLocalMap = G1.j_2.e
                T0.t_2.G(impl, setLocalMap, localMap)
                val setCompositeKeyHash = G1.j_2.g
                if (impl.S || impl.U() != compositeKeyHash) {
                    Vc.z0_2.n(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = G1.j_2.d
                T0.t_2.G(impl, setModifier, materialized)
                val iconModifier = androidx.compose.foundation.layout.c_2.p(baseModifier, 22f)
                // Search icon at 22f with a fixed content description, followed by a 10f spacer
                // before the field box.
                P0.g1_2.b(y1.c_2.i0(2131233460, impl, 0), "Buscar", iconModifier, md.c_2.o(impl, 2131101426), impl, 440, 0)
                p0.d_2.d(impl, androidx.compose.foundation.layout.c_2.t(baseModifier, 10f))
                if (!(1.0f > 0.0)) {
                    q0.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true, so the box takes the width left after the icon and
                // the spacer.
                val element = LayoutWeightElement(1.0f, true)
                val boxPolicy = p0.m_2.d(h1.c_2.g, false)
                val boxKeyHash = impl.T.hashCode()
                val boxLocalMap = impl.m()
                val boxMaterialized = h1.a_2.c(impl, element)
                impl.m0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.w0()
                }
                T0.t_2.G(impl, setMeasurePolicy, boxPolicy)
                T0.t_2.G(impl, setLocalMap, boxLocalMap)
                if (impl.S || impl.U() != boxKeyHash) {
                    Vc.z0_2.n(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
                }
                T0.t_2.G(impl, setModifier, boxMaterialized)
                impl.i0(2317474)
                val fieldState = second as H0.f_2
                // Placeholder is shown only while the query is empty.
                if (fieldState.c().f.length == 0) {
                    // Drawn under the field inside the same box. Typing one character makes the
                    // length 1, so the placeholder stops being drawn on the next pass.
                    val placeholder = y7.c_2.N(impl, 2132020880)
                    val placeholderStyle = R1.Y_2.a(AppTextStyles.baseStyle(), 0L, b4.b_2.T(16), null, null, 0L, null, 0, 0L, null, null,
                        16777213)
                    P0.l4_2.b(placeholder, null, md.c_2.o(impl, 2131101426), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, placeholderStyle, impl, 0, 0, 131066)
                }
                impl.r(false)
                val baseStyle = AppTextStyles.baseStyle()
                val fontSize = b4.b_2.T(16)
                // Same base style and size 16 as the placeholder, but with a text color set, and
                // the style passes 16777212 where the placeholder passes 16777213.
                val inputStyle = R1.Y_2.a(baseStyle, md.c_2.o(impl, 2131099898), fontSize, null, null, 0L, null, 0, 0L, null, null,
                    16777212)
                val lineLimits = H0.d_2.e
                val cursorBrush = o1.P_2(md.c_2.o(impl, 2131099915))
                // The field edits fieldState directly, so there is no value or change callback to
                // cache here.
                y0.r_2.a(fieldState, androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f), false, inputStyle, null, lineLimits, cursorBrush, null, impl,
                    100663344)
                impl.r(true)
                impl.i0(1722154932)
                // The clear button appears only while the query is not empty. Its
                // TextFieldStateAction kind 1 is rebuilt when fieldState changed, and
                // ProgressTripleLambdaHolder.third supplies its content.
                if (fieldState.c().f.length > 0) {
                    impl.i0(1722157802)
                    val stateChanged = impl.g(fieldState)
                    var clearAction = impl.U()
                    if (stateChanged || clearAction === empty) {
                        clearAction = TextFieldStateAction(fieldState, 1)
                        impl.t0(clearAction)
                    }
                    val onClear = clearAction as Function0<Any?>
                    impl.r(false)
                    P0.I2_2.d(onClear, null, false, null, null,
                        ProgressTripleLambdaHolder.third, impl,
                        1572864, 62)
                }
                // Closes group 1722154932 and then the weighted box, in reverse order of opening.
                impl.r(false)
                impl.r(true)
                // The query is read again after the row, so the effect key below reflects the text
                // as it is on this pass.
                val query: CharSequence = fieldState.c().f
                impl.i0(1808969479)
                val searchViewModel = third as SearchViewModel
                val effectChanged = impl.g(searchViewModel) or impl.g(fieldState)
                var effect = impl.U()
                if (effectChanged || effect === empty) {
                    // ProgressCopyEffect is rebuilt when either the SearchViewModel or the field
                    // state changed, or when nothing has been stored yet.
                    effect = ProgressCopyEffect(searchViewModel, fieldState, null)
                    impl.t0(effect)
                }
                val queryEffect = effect as Function2<Any?, Any?, Any?>
                impl.r(false)
                // The effect is passed with the query text as its key argument. For example,
                // typing "a" then "ab" passes two different keys on successive passes.
                T0.t_2.g(impl, queryEffect, query)
            }
            // Kind 16 does no skip check; any decision to skip is left to the content, which
            // receives the flags unchanged.
            16 -> {
                // The content lambda gets the callback as its one argument, with the composer and
                // the changed flags this lambda was called with.
                (first as b1.c_2).invoke(second, composerArg as T0.n_2, (changedArg as Number).toInt())
            }
            // Kind 10: first and second are strings and third an array of extra arguments, all
            // passed to d2.a_2.c when Z allows drawing.
            10 -> {
                val composer = composerArg as T0.n_2
                val changed = (changedArg as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val renderFlag = 1 and changed
                val impl = composer as T0.s_2
                if (impl.Z(renderFlag, shouldRender)) {
                    // The array is copied with Arrays.copyOf before being spread, so the call gets
                    // its own array of the same length. An empty array spreads to no extra
                    // arguments.
                    val args = (third as Array<Any?>).let { Arrays.copyOf(it, it.size) }
                    d2.a_2.c(first as String, second as String, impl, *args)
                } else {
                    impl.c0()
                }
            }
            else -> {
                // Menu branch: first is AppColors, second a dismiss function and third a function
                // given to the menu content. Any kind without its own branch lands here.
                val composer = composerArg as T0.n_2
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val skipCheck = composer as T0.s_2
                    if (skipCheck.J()) {
                        skipCheck.c0()
                        return
                    }
                }
                val sized = androidx.compose.foundation.layout.c_2.t(baseModifier, 140f)
                val colors = first as AppColors
                // Width 140f with the menuBackground color and shape o1.I_2.a.
                val menuModifier = androidx.compose.foundation.a_2.b(sized, colors.menuBackground(), o1.I_2.a)
                val impl = composer as T0.s_2
                impl.i0(-536035557)
                val onDismiss = second as Function0<Any?>
                val dismissChanged = impl.g(onDismiss)
                var dismissAction = impl.U()
                if (dismissChanged || dismissAction === empty) {
                    // DismissLambda kind 21 is rebuilt only when the dismiss function changed or
                    // nothing has been stored yet.
                    dismissAction = DismissLambda(21, onDismiss)
                    impl.t0(dismissAction)
                }
                val onDismissRequest = dismissAction as Function0<Any?>
                impl.r(false)
                // The first argument is the constant true, so whether the menu is shown is decided
                // outside this lambda. The content is ScreenContentLambda kind 25 over third and
                // the colors, under a fixed key.
                P0.i_2.a(true, onDismissRequest, menuModifier, 0L, null, null, null, 0L, 0.0f, 0.0f,
                    b1.d_2.e(-1687255285, ScreenContentLambda(third as Function1<Any?, Any?>, colors, 25), impl), impl, 0, 2040)
            }
        }
    }
}
