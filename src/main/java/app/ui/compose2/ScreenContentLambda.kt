/*
 * Dispatches a single Function3 entry point to one of many composable bodies. The two values
 * captured at construction are cast to whatever types the chosen body needs. The three invoke
 * arguments are read as a scope, a composer cast to T0.n_2 and T0.s_2, and an integer of changed
 * flags. Most bodies return Unit; kind 3 returns the result of the function held in second, and
 * the else branch returns a pointer-input modifier, so callers of those kinds use the return
 * value. The bodies repeat three patterns: a skip check on the changed flags, caching values
 * against Composer.Empty with impl.U and impl.t0, and a fixed node-emission sequence closed by
 * impl.r(true).
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import P0.I2_2
import androidx.compose.material3.SearchBarColors
import P0.W2_2
import P0.b
import P0.l4_2
import e2.d
import e2.g
import f0.c
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import toolbar.ActionIcon as HeaderEndIcon
import toolbar.NavigationIcon as HeaderStartIcon
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import T0.*
import h1.*
import k0.a
import app.ui.compose2.MealActionCallback as MealParamsAction
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import androidx.compose.runtime.State

/**
 * Composable lambda bodies; [kind] selects which body [invoke] runs.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the body at invoke time. Values 0 through 27 each select a specific body, and any
     * other value, including negatives, falls into the else branch that builds a pointer-input
     * modifier.
     */
    val kind: Int
    /**
     * Captured values with no fixed type. Each kind casts first and second to its own types; for
     * example, kind 5 needs a T0.b0_2 holding a User in first and a Meal in second. A kind paired
     * with the wrong values fails with ClassCastException only when invoked, not when constructed.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, kind: Int) {
        // Stores the arguments unchanged; nothing is validated here, so mismatches between kind
        // and the captured values show up only in invoke.
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Takes the captured values in the opposite order.
    constructor(second: Any?, first: Any?, swapped: Boolean, kind: Int) {
        // Assigns the same three fields as the other constructor; callers pass second ahead of
        // first.
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 15. Draws a full-width column of numbered steps from first, which must be a List whose
     * entries are Strings. For recipes in second (a RecipeUiState) that are neither user-created
     * nor AI-generated, it then adds a banner with an image, an optional rating badge, a title
     * and, when no rating is stored yet, a rate button. A null recipe leaves only the steps and
     * the closing calls.
     */
    private fun renderRecipeDetails(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val modifier = h1.o_2.d
        val fillWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
        val columnArrangement = p0.i_2.c
        val startAlignment = h1.c_2.p
        val columnPolicy = p0.r_2.a(columnArrangement, startAlignment, composerRef, 0)
        val impl = composerRef as T0.s_2
        // The hash is taken before the node is opened; the setter keyed by G1.j_2.g runs only when
        // impl.S is true or the value from impl.U differs from it.
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val columnModifier = h1.a_2.c(composerRef, fillWidth)
        val createNode = G1.j_2.b
        // Opens the column node. When impl.S is true a node is created from G1.j_2.b; otherwise w0
        // runs. The setter calls below must come after this and in this order: f (policy), e
        // (locals), g (hash, conditional) and d (modifier). The same order is used for every node
        // in this class.
        impl.m0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.w0()
        }
        T0.t_2.G(composerRef, G1.j_2.f, columnPolicy)
        T0.t_2.G(composerRef, G1.j_2.e, columnLocals)
        val setHash = G1.j_2.g
        if (impl.S || impl.U() != columnHash) {
            Vc.z0_2.n(columnHash, impl, columnHash, setHash)
        }
        T0.t_2.G(composerRef, G1.j_2.d, columnModifier)
        // A 4 high spacer sits above the first step, so an empty list still produces this gap.
        p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 4f))
        // Brackets the steps loop in its own group; the r(false) right after the loop closes it,
        // and the two calls must stay paired.
        impl.i0(2021736212)
        (first as List<*>).forEachIndexed { index, entry ->
            val step = index + 1
            // Every entry must be a String or the cast throws. The step number is index + 1, so a
            // three-entry list gets titles built with the arguments "1", "2" and "3".
            val text = entry as String
            // Each step gets 20 above its title and 8 between title and text. With n steps, that
            // adds n × 28 of fixed spacing besides the texts.
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 20f))
            // The title is a formatted string resource that takes the step number as its only
            // format argument.
            val stepTitle = y7.c_2.M(2132020618, arrayOf<Any>(step.toString()), composerRef)
            val stepTitleSize = b4.b_2.T(16)
            // Title and body use different font resources but the same colour resource; title size
            // is 16 and body size is 14.
            val stepTitleFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
            val stepTitleColor = md.c_2.o(composerRef, 2131099898)
            l4_2.b(stepTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    R1.Y_2(stepTitleColor, stepTitleSize, null, stepTitleFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 0, 131070)
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 8f))
            val stepTextSize = b4.b_2.T(14)
            val stepTextFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
            val stepTextColor = md.c_2.o(composerRef, 2131099898)
            l4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    R1.Y_2(stepTextColor, stepTextSize, null, stepTextFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 0, 131070)
        }
        impl.r(false)
        // The value 30 is reused for the gap after the steps, the top gap inside the banner, the
        // gap above the title when unrated, and the gap above the rate button.
        val largeGap = 30f
        p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, largeGap))
        impl.i0(2021773663)
        // second must be a RecipeUiState. Its recipe decides whether the banner appears, and its
        // imageUrl and isRecipeRatingInserted shape the banner.
        val state = second as RecipeUiState
        val recipe = state.recipe
        // Requires all three: a recipe is present, isCreatedByUser is false and isGeneratedByAI is
        // false. If any check fails, nothing inside is emitted and control goes straight to the
        // closing r calls.
        if (recipe != null && !recipe.isCreatedByUser && !recipe.isGeneratedByAI) {
            val bannerBase = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val bannerColor = md.c_2.o(composerRef, 2131099733)
            val cornerRadius = 14f
            // The banner is full width, with the colour resource as background clipped to a
            // rounded shape of radius 14.
            val banner = androidx.compose.foundation.a_2.b(bannerBase, bannerColor, x0.f_2.b(cornerRadius))
            val centerAlignment = h1.c_2.q
            val bannerArrangement = p0.i_2.c
            // Same column arrangement as the outer column, but with the centre alignment and flag
            // 48 instead of start alignment and 0.
            val bannerPolicy = p0.r_2.a(bannerArrangement, centerAlignment, composerRef, 48)
            val bannerHash = impl.T.hashCode()
            val bannerLocals = impl.m()
            val bannerModifier = h1.a_2.c(composerRef, banner)
            val bannerCreateNode = G1.j_2.b
            impl.m0()
            if (impl.S) {
                impl.l(bannerCreateNode)
            } else {
                impl.w0()
            }
            val setMeasurePolicy = G1.j_2.f
            T0.t_2.G(composerRef, setMeasurePolicy, bannerPolicy)
            val setLocals = G1.j_2.e
            T0.t_2.G(composerRef, setLocals, bannerLocals)
            val setBannerHash = G1.j_2.g
            if (impl.S || impl.U() != bannerHash) {
                Vc.z0_2.n(bannerHash, impl, bannerHash, setBannerHash)
            }
            val setModifier = G1.j_2.d
            T0.t_2.G(composerRef, setModifier, bannerModifier)
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, largeGap))
            val topStart = h1.c_2.d
            // Box aligned top-start. It hosts the inner column and gives boxScope, which places
            // the rating badge over the image.
            val boxPolicy = p0.m_2.d(topStart, false)
            val boxHash = impl.T.hashCode()
            val boxLocals = impl.m()
            val boxModifier = h1.a_2.c(composerRef, modifier)
            impl.m0()
            if (impl.S) {
                impl.l(bannerCreateNode)
            } else {
                impl.w0()
            }
            T0.t_2.G(composerRef, setMeasurePolicy, boxPolicy)
            T0.t_2.G(composerRef, setLocals, boxLocals)
            if (impl.S || impl.U() != boxHash) {
                Vc.z0_2.n(boxHash, impl, boxHash, setBannerHash)
            }
            T0.t_2.G(composerRef, setModifier, boxModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val innerColumnPolicy = p0.r_2.a(bannerArrangement, startAlignment, composerRef, 0)
            val innerColumnHash = impl.T.hashCode()
            val innerColumnLocals = impl.m()
            val innerColumnModifier = h1.a_2.c(composerRef, modifier)
            impl.m0()
            if (impl.S) {
                impl.l(bannerCreateNode)
            } else {
                impl.w0()
            }
            T0.t_2.G(composerRef, setMeasurePolicy, innerColumnPolicy)
            T0.t_2.G(composerRef, setLocals, innerColumnLocals)
            if (impl.S || impl.U() != innerColumnHash) {
                Vc.z0_2.n(innerColumnHash, impl, innerColumnHash, setBannerHash)
            }
            T0.t_2.G(composerRef, setModifier, innerColumnModifier)
            val elevation = 2f
            val imageCorner = 7f
            // Elevation 2 and corner 7 build the shadowed modifier for the image box; the same
            // corner value shapes the image below.
            val shadowed = com.bumptech.glide.d_2.o0(modifier, elevation, x0.f_2.b(imageCorner), 0L, 0L, 28)
            val imageBoxPolicy = p0.m_2.d(topStart, false)
            val imageBoxHash = impl.T.hashCode()
            val imageBoxLocals = impl.m()
            val imageBoxModifier = h1.a_2.c(composerRef, shadowed)
            impl.m0()
            if (impl.S) {
                impl.l(bannerCreateNode)
            } else {
                impl.w0()
            }
            T0.t_2.G(composerRef, setMeasurePolicy, imageBoxPolicy)
            T0.t_2.G(composerRef, setLocals, imageBoxLocals)
            if (impl.S || impl.U() != imageBoxHash) {
                Vc.z0_2.n(imageBoxHash, impl, imageBoxHash, setBannerHash)
            }
            T0.t_2.G(composerRef, setModifier, imageBoxModifier)
            // The request builder gets the Context from LocalContext. Its c field is set to
            // state.imageUrl before c(true) and b() produce the request, so the URL must be
            // assigned before b is called.
            val requestBuilder = w6.h_2(impl.k(LocalContext) as Context)
            requestBuilder.c = state.imageUrl
            requestBuilder.c(true)
            val imageRequest = requestBuilder.b()
            val imageDescription = y7.c_2.N(composerRef, 2132018182)
            val crop = E1.j_2.a
            // Draws imageRequest with the string resource as description. The modifier chain is
            // size 98, background colour, corner 7, the elevation, clip with corner 7, then 5.0
            // from h1.a_2.d. The painter resource is passed as a further image argument and crop
            // as the last layout argument.
            m6.n_2.b(imageRequest, imageDescription,
                    h1.a_2.d(a.a_2.D(androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(modifier,
                    98f), md.c_2.o(composerRef, 2131101755), x0.f_2.b(imageCorner)), elevation), x0.f_2.b(imageCorner)), 5.0f), null,
                    y1.c_2.i0(2131232163, composerRef, 0), null, null, crop, composerRef, 32776, 64488)
            // Closes the image box opened just above; the inner column and the outer box stay open
            // for the rating pieces.
            impl.r(true)
            impl.i0(1772116365)
            // Adds a 10 spacer under the image only after a rating is stored; its group is closed
            // by the r(false) that follows.
            if (state.isRecipeRatingInserted) {
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
            }
            impl.r(false)
            // Closes the inner column so the badge below is placed through boxScope on the outer
            // box.
            impl.r(true)
            impl.i0(-1916331500)
            if (state.isRecipeRatingInserted) {
                // The badge is 26 in size, aligned inside the box at h1.c_2.k and padded by 7.0
                // through h1.a_2.d. It appears only when a rating is stored.
                val badgeModifier = h1.a_2.d(boxScope.a(androidx.compose.foundation.layout.c_2.p(modifier, 26f), h1.c_2.k), 7.0f)
                com.bumptech.glide.c_2.b(y1.c_2.i0(2131231351, composerRef, 0), "", badgeModifier, null, null, 0.0f, null, composerRef, 56, 120)
            }
            impl.r(false)
            impl.r(true)
            // The gap before the title is 20 when rated and 30 otherwise. For example, an unrated
            // recipe gets 30 here and another 30 before the rate button.
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, if (state.isRecipeRatingInserted) 20f else largeGap))
            val title: String
            // Each branch opens its own group key before reading its resource, so switching
            // between rated and unrated replaces the group instead of reusing it. The single
            // r(false) after the branch closes whichever one was opened.
            if (state.isRecipeRatingInserted) {
                impl.i0(1493489779)
                title = y7.c_2.N(composerRef, 2132021454)
            } else {
                impl.i0(1493491759)
                title = y7.c_2.N(composerRef, 2132020605)
            }
            impl.r(false)
            val titleSize = b4.b_2.T(18)
            val titleFont = gb.f_2.d(app.navigation.J_2.l(2131296279))
            val titleColor = md.c_2.o(composerRef, 2131099898)
            val titleStyle = R1.Y_2(titleColor, titleSize, null, titleFont, 0L, null, 0, 0, 0L, 16777180)
            l4_2.b(title, null, 0L, 0L, null, null, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0, null, titleStyle, composerRef, 0, 0,
                    130046)
            impl.i0(1493508171)
            // The rate button exists only while isRecipeRatingInserted is false. Once a rating is
            // stored, the whole block and its spacing disappear.
            if (!state.isRecipeRatingInserted) {
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, largeGap))
                val rateButtonBase = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier,
                        1.0f), 20f, 0.0f, 2), md.c_2.o(composerRef, 2131101453), x0.f_2.b(10f))
                impl.i0(1493523134)
                // The click callback is rebuilt from af.j_2(state, 0) only when impl.g reports the
                // state changed or no value is stored yet; otherwise the stored lambda is reused.
                val stateChanged = impl.g(state)
                var cachedRate = impl.U()
                if (stateChanged || cachedRate === Composer.Empty) {
                    cachedRate = af.j_2(state, 0)
                    impl.t0(cachedRate)
                }
                val onRateClick = cachedRate as Function0<Unit>
                impl.r(false)
                // Wraps the full-width, 20-padded, rounded background in app.ui.actions2.I_2.l
                // together with the cached click, and uses the result as the rate column's
                // modifier.
                val rateButton = app.ui.actions2.I_2.l(rateButtonBase, onRateClick)
                val rateColumnPolicy = p0.r_2.a(bannerArrangement, startAlignment, composerRef, 0)
                val rateColumnHash = impl.T.hashCode()
                val rateColumnLocals = impl.m()
                val rateColumnModifier = h1.a_2.c(composerRef, rateButton)
                impl.m0()
                if (impl.S) {
                    impl.l(bannerCreateNode)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composerRef, setMeasurePolicy, rateColumnPolicy)
                T0.t_2.G(composerRef, setLocals, rateColumnLocals)
                if (impl.S || impl.U() != rateColumnHash) {
                    Vc.z0_2.n(rateColumnHash, impl, rateColumnHash, setBannerHash)
                }
                T0.t_2.G(composerRef, setModifier, rateColumnModifier)
                // The label comes from support.F_2.p, which also receives the base modifier and
                // the radius value 14 along with the string resource.
                val rateLabel = support.F_2.p(modifier, cornerRadius, composerRef, 2132019288, composerRef)
                val rateSize = b4.b_2.T(16)
                val rateFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
                val rateColor = md.c_2.o(composerRef, 2131099898)
                val rateStyle = R1.Y_2(rateColor, rateSize, null, rateFont, 0L, null, 3, 0, 0L, 16744412)
                val rateTextModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                        12f, 0.0f, 2)
                // The bounds 6 and 16 and the step 0.25 passed through y0.f_2 allow 40 increments
                // between the smallest and the largest size.
                val minFontSize = b4.b_2.T(6)
                val maxFontSize = b4.b_2.T(16)
                val fontSizeStep = b4.b_2.S(0.25)
                y0.Y_2.b(rateLabel, rateTextModifier, rateStyle, null, 2, false, 1, 0, null, y0.f_2(minFontSize, maxFontSize, fontSizeStep), composerRef, 1075339312, 424)
                // oe.b0_2.q receives the radius 14 and true after the rate label, matching the
                // layout opened for the rate column.
                oe.b0_2.q(modifier, cornerRadius, composerRef, impl, true)
            }
            impl.r(false)
            // Called with 20 and true after the title section, still inside the banner branch.
            oe.b0_2.q(modifier, 20f, composerRef, impl, true)
        }
        // Closes the group opened before the banner condition; the final r(true) closes the
        // outermost column opened at the top.
        impl.r(false)
        impl.r(true)
        return Unit
    }

    /**
     * Kind 18. Caches one k0.d_2 for the lifetime of the slot, clears its list, lets first refill
     * it, and then hands it second and the composer. The changed flags come from the third
     * argument: flags 16 give hasChanges false and changedBit 0, while flags 17 give hasChanges
     * true and changedBit 1.
     */
    private fun clearAndInvokeSelection(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        val hasChanges = (flags and 0x11) != 16
        val changedBit = flags and 1
        val impl = composerRef as T0.s_2
        // impl.Z receives the low bit and the result of the 0x11 mask test. When it returns false,
        // the body is replaced by c0 and neither first nor second is touched.
        if (impl.Z(changedBit, hasChanges)) {
            var cachedScope = impl.U()
            // The k0.d_2 is created only when the slot is still Composer.Empty, so every later
            // pass reuses the same object.
            if (cachedScope === Composer.Empty) {
                cachedScope = k0.d_2()
                impl.t0(cachedScope)
            }
            val itemScope = cachedScope as k0.d_2
            // Clearing before first runs keeps entries from the previous pass from piling up in
            // the reused object's list.
            itemScope.a.clear()
            (first as Function1<Any?, Any?>).invoke(itemScope)
            // second must be a k0.c_2; it is passed with the composer and 0 to the cached object's
            // a method after the list has been rebuilt.
            itemScope.a(second as k0.c_2, impl, 0)
        } else {
            impl.c0()
        }
        return Unit
    }

    /**
     * Kind 19. Builds a positioning callback from the Density in second and the state holder in
     * first, rebuilding it only when the density changes. It attaches the callback to a top-start
     * box and draws Wl.e_2.v inside it.
     */
    private fun renderAnimatedLoader(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val modifier = h1.o_2.d
        val impl = composerRef as T0.s_2
        impl.i0(1410497045)
        val density = second as androidx.compose.ui.unit.Density
        val densityChanged = impl.g(density)
        var cachedCallback = impl.U()
        if (densityChanged || cachedCallback === Composer.Empty) {
            // The code 19 selects the LayoutCoordinatesAction body; the captured state holder in
            // first is read only when the callback is rebuilt.
            cachedCallback = LayoutCoordinatesAction(density, first as T0.b0_2, 19)
            impl.t0(cachedCallback)
        }
        val onPositioned = cachedCallback as Function1<Any?, Unit>
        impl.r(false)
        val positioned = androidx.compose.ui.layout.a_2.e(modifier, onPositioned)
        val boxPolicy = p0.m_2.d(h1.c_2.d, false)
        val boxHash = impl.T.hashCode()
        val boxLocals = impl.m()
        val boxModifier = h1.a_2.c(impl, positioned)
        val createNode = G1.j_2.b
        impl.m0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.w0()
        }
        T0.t_2.G(impl, G1.j_2.f, boxPolicy)
        T0.t_2.G(impl, G1.j_2.e, boxLocals)
        val setHash = G1.j_2.g
        if (impl.S || impl.U() != boxHash) {
            Vc.z0_2.n(boxHash, impl, boxHash, setHash)
        }
        T0.t_2.G(impl, G1.j_2.d, boxModifier)
        Wl.e_2.v(impl, 0)
        // Closes the box node opened above; the group around the callback was already closed by
        // r(false).
        impl.r(true)
        return Unit
    }

    /**
     * Kind 21. Caches a click wrapper oe.c0_2(3, onClick), keyed on the onClick function in first.
     * It then draws a button whose content is ThemedButtonContent built from the colours in second
     * with code 7.
     */
    private fun renderActionButton(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val impl = composerRef as T0.s_2
        impl.i0(-2117062590)
        val onClick = first as Function0<Unit>
        val clickChanged = impl.g(onClick)
        var cachedClick = impl.U()
        if (clickChanged || cachedClick === Composer.Empty) {
            cachedClick = oe.c0_2(3, onClick)
            impl.t0(cachedClick)
        }
        val onButtonClick = cachedClick as Function0<Unit>
        impl.r(false)
        val verticalPadding = 16f
        // The button modifier is full width, passed through c_2.b with 51, then padded by 16 at
        // top and bottom; the two zero values leave start and end unpadded.
        I2_2.g(onButtonClick,
                androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.f(h1.o_2.d,
                1.0f), 0.0f, 51f, 1), 0.0f, verticalPadding, 0.0f, verticalPadding, 5), false, null, null, null,
                b1.d_2.e(-2018613474, ThemedButtonContent(second as Ud.a_2, 7), impl), impl, 805306416, 508)
        return Unit
    }

    /**
     * Kind 22. Skips the body when the masked flags equal 16 and impl.J returns true. For example,
     * flags 16 give 16 & 0x51 = 16 and may skip, while flags 17 give 17 and always draw. Otherwise
     * it draws G_2.b with content built from first and a callback on the controller in second with
     * code 25.
     */
    private fun renderContentWrapper(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x51) == 16 && (composerRef as T0.s_2).J()) {
            (composerRef as T0.s_2).c0()
        } else {
            app.importdata.ui.G_2.b(null, tf.j_2(first as app.importData.B_2, 8), Kh.n_2(second as l5.g_2, 25), composerRef, 0)
        }
        return Unit
    }

    /**
     * Kind 23. Draws a full-width column with a title of size 16 line height, weight 400 and size
     * 14 in its colour resource. A 15 spacer follows, then S.e_2.r with 12 spacing, whose content
     * lambda is built from the state holder in first and the value in second with code 25.
     */
    private fun renderTitleSection(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val modifier = h1.o_2.d
        val fillWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
        val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerRef, 0)
        val impl = composerRef as T0.s_2
        val columnHash = impl.T.hashCode()
        val columnLocals = impl.m()
        val columnModifier = h1.a_2.c(composerRef, fillWidth)
        val createNode = G1.j_2.b
        impl.m0()
        if (impl.S) {
            impl.l(createNode)
        } else {
            impl.w0()
        }
        T0.t_2.G(composerRef, G1.j_2.f, columnPolicy)
        T0.t_2.G(composerRef, G1.j_2.e, columnLocals)
        val setHash = G1.j_2.g
        if (impl.S || impl.U() != columnHash) {
            Vc.z0_2.n(columnHash, impl, columnHash, setHash)
        }
        T0.t_2.G(composerRef, G1.j_2.d, columnModifier)
        val title = y7.c_2.N(composerRef, 2132018698)
        val titleSize = b4.b_2.T(14)
        val titleColor = md.c_2.o(composerRef, 2131100372)
        val lineHeight = b4.b_2.T(16)
        l4_2.b(title, modifier, titleColor, titleSize, V1.u_2(400), null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composerRef, 1597488, 48,
                260008)
        p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 15f))
        S.e_2.r(null, null, null, false, p0.i_2.h(12f), null, null, false, null,
                l0.w0_2(first as T0.b0_2, second as jf.f0_2, 25), composerRef, 24576, 495)
        impl.r(true)
        return Unit
    }

    /**
     * Kind 24. After the usual 0x51 skip check, draws the daily record sheet for the User in first
     * and the DailyRecord in second with flags 72.
     */
    private fun renderDailyRecordSheet(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x51) == 16 && (composerRef as T0.s_2).J()) {
            (composerRef as T0.s_2).c0()
        } else {
            val user = first as User
            app.plainscreens.dailyRecordSheet(72, composerRef, second as DailyRecord, user)
        }
        return Unit
    }

    /**
     * Kind 25. Builds three menu options from three string resources, in fixed order. Each
     * option's text comes from Re.i_2 with the colours in second, and its click calls the function
     * in first with that option's string.
     */
    private fun renderDropdownOptions(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x51) == 16 && (composerRef as T0.s_2).J()) {
            (composerRef as T0.s_2).c0()
        } else {
            for (option in listOf(y7.c_2.N(composerRef, 2132021105), y7.c_2.N(composerRef, 2132019882),
                    y7.c_2.N(composerRef, 2132017435))) {
                val optionText = b1.d_2.e(426151307, Re.i_2(2, second as Ud.a_2, option), composerRef)
                val impl = composerRef as T0.s_2
                impl.i0(1269742255)
                val onSelect = first as Function1<Any?, Unit>
                // Uses or, not ||, so impl.g runs for both onSelect and option on every pass
                // whatever the first result. The cached click is rebuilt when either differs.
                val selectChanged = impl.g(onSelect) or impl.g(option)
                var cachedClick = impl.U()
                if (selectChanged || cachedClick === Composer.Empty) {
                    cachedClick = he.c_2(onSelect, option, 3)
                    impl.t0(cachedClick)
                }
                val onClick = cachedClick as Function0<Unit>
                impl.r(false)
                P0.i_2.b(optionText, onClick, null, false, null, null, impl, 6, 508)
            }
        }
        return Unit
    }

    /**
     * Kind 26. Draws an icon and a label tinted with colors.e() from second. The icon resource
     * switches on the Boolean inside first: true picks one drawable, false the other, and a
     * non-Boolean value makes the cast throw.
     */
    private fun renderToggleButton(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x51) == 16 && (composerRef as T0.s_2).J()) {
            (composerRef as T0.s_2).c0()
        } else {
            val iconRes = if ((first as T0.b0_2).value as Boolean) 2131231365 else 2131231364
            val modifier = h1.o_2.d
            val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, 18f)
            val icon = y1.c_2.i0(iconRes, composerRef, 0)
            val iconDescription = y7.c_2.N(composerRef, 2132018182)
            val colors = second as Ud.a_2
            val iconTint = colors.e()
            com.bumptech.glide.c_2.b(icon, iconDescription, iconModifier, null, null, 0.0f, o1.k_2(iconTint, 5), composerRef, 392, 56)
            // A 5 spacer from c_2.t separates the 18-sized icon from the label.
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.t(modifier, 5f))
            val label = y7.c_2.N(composerRef, 2132019132)
            val labelSize = b4.b_2.T(14)
            val labelFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
            val labelColor = colors.e()
            // The label is capped by the 2 and 1 arguments in the text call, with size 14 in the
            // body font.
            l4_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    R1.Y_2(labelColor, labelSize, null, labelFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 24960, 110590)
        }
        return Unit
    }

    /**
     * Kind 27. Draws a fixed icon and label tinted with the colours in first, using the same
     * layout as kind 26 without a state-dependent icon. It then stores the LocalView value into
     * second, which must be a kotlin.jvm.internal.A_2.
     */
    private fun renderSubmitButton(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerRef = composer as T0.n_2
        val flags = (changed as Number).toInt()
        if ((flags and 0x51) == 16 && (composerRef as T0.s_2).J()) {
            (composerRef as T0.s_2).c0()
        } else {
            val modifier = h1.o_2.d
            val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, 18f)
            val icon = y1.c_2.i0(2131231363, composerRef, 0)
            val iconDescription = y7.c_2.N(composerRef, 2132018182)
            val colors = first as Ud.a_2
            val iconTint = colors.e()
            com.bumptech.glide.c_2.b(icon, iconDescription, iconModifier, null, null, 0.0f, o1.k_2(iconTint, 5), composerRef, 392, 56)
            p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.t(modifier, 5f))
            val label = y7.c_2.N(composerRef, 2132021002)
            val labelSize = b4.b_2.T(14)
            val labelFont = gb.f_2.d(app.navigation.J_2.l(2131296286))
            val labelColor = colors.e()
            l4_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    R1.Y_2(labelColor, labelSize, null, labelFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 24960, 110590)
            // Hands the current composition local value back to the caller.
            val localKey = LocalView
            // The read happens on every non-skipped pass, so the stored field is refreshed each
            // time this body composes; when the body skips, the field keeps its previous value.
            val currentValue = (composerRef as T0.s_2).k(localKey)
            (second as kotlin.jvm.internal.A_2).d = currentValue
        }
        return Unit
    }

    /**
     * Casts the Function3 arguments once into scope, composer and changed, and shares a few
     * constants across the branches. It then returns the branch value: Unit for most kinds, a
     * value from second for kind 3, and a pointer-input modifier for the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1
        val composer = p2
        val changed = p3
        // Shared values reused by several branches: a shape, the Composer.Empty sentinel for the
        // caching checks, and the base modifier h1.o_2.d.
        val rectangle = o1.I_2.a
        val empty = Composer.Empty
        val modifier = h1.o_2.d
        return when (kind) {
            0 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                // The skip check used by most kinds. Flags 16 give 16 & 0x51 = 16, so the body
                // skips when impl.J returns true. Flags 17 or 80 give 17 or 80 after masking, so
                // the body always runs.
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // The start icon is EMPTY when the Boolean held by first is true and ARROW when it
                // is false; the end icon is always EMPTY.
                val startIcon = if ((first as T0.b0_2).value as Boolean) HeaderStartIcon.EMPTY else HeaderStartIcon.ARROW
                val endIcon = HeaderEndIcon.EMPTY
                val fragment = second as androidx.fragment.app.Fragment
                // The header's start action is a FragmentNavigationAction on the Fragment in
                // second with code 1. Its title is a string resource, followed by a 10 spacer
                // below.
                C7.m_2.a(startIcon, endIcon, FragmentNavigationAction(fragment, 1), null, y7.c_2.N(composerRef, 2132020983), 0.0f, 0.0f, 0, 0L, composerRef, 48, 980)
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
                Unit
            }
            1 -> {
                val composerRef = composer as T0.n_2
                // Sizes the animation with 140 through c_2.t and 170 through c_2.h, centres it
                // horizontally, then applies 10.0 through h1.a_2.d.
                val sized = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.t(modifier,
                        140f), 170f)
                val centerHorizontally = h1.c_2.q
                val animationModifier = h1.a_2.d(sized.f0(HorizontalAlignElement(centerHorizontally)), 10.0f)
                // The composition result's value is cast to a non-null LottieComposition, so
                // invoking this kind before the composition has loaded throws.
                val composition = (second as LottieCompositionResult).value as LottieComposition
                val impl = composerRef as T0.s_2
                impl.i0(935268861)
                val animationState = first as LottieAnimationState
                // The progress lambda Fg.b0_2(animationState, 1) is rebuilt only when the
                // LottieAnimationState in first changes.
                val animationChanged = impl.g(animationState)
                var cachedProgress = impl.U()
                if (animationChanged || cachedProgress === empty) {
                    cachedProgress = Fg.b0_2(animationState, 1)
                    impl.t0(cachedProgress)
                }
                val progress = cachedProgress as Function0<Float>
                impl.r(false)
                Wl.e_2.m(composition, progress, animationModifier, false, false, false, false, null, false, null, null, false, null, false,
                        impl, 8, 0, 131064)
                Unit
            }
            2 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // A null first yields false because of the comparison with true; any non-Boolean
                // value makes the cast throw.
                val isEnabled = first as Boolean? == true
                val navController = second as l5.g_2
                // All three callbacks act on the same controller in second, with codes 11, 12 and
                // 13.
                app.plainscreens.paywallChoicesScreen(isEnabled, Kh.n_2(navController, 11), Kh.n_2(navController, 12), Kh.n_2(navController, 13), composerRef, 0)
                Unit
            }
            3 -> {
                val composerRef = composer as T0.n_2
                val impl = composerRef as T0.s_2
                // Kind 3 returns the h1.r_2 produced by second, so its caller must use the
                // returned value. Offset state, animatable and effect are each cached in slots
                // under this group.
                impl.i0(759876635)
                var cachedOffset = impl.U()
                if (cachedOffset === empty) {
                    // Created only while the slot is Composer.Empty, with no key, so it keeps the
                    // first function passed in first for the life of the slot.
                    cachedOffset = T0.t_2.u(first as Function0<Any?>)
                    impl.t0(cachedOffset)
                }
                val offsetState = cachedOffset as State<Any?>
                var cachedAnimatable = impl.U()
                if (cachedAnimatable === empty) {
                    // The animatable is seeded once from the offset's packed value at first
                    // composition. Later offset changes reach it only through the effect below,
                    // never by recreating it.
                    val packedOffset = (offsetState.value as n1.b_2).packedValue
                    val startOffset = n1.b_2(packedOffset)
                    val converter = M0.Y_2.b
                    val threshold = M0.Y_2.c
                    val visibilityThreshold = n1.b_2(threshold)
                    cachedAnimatable = f0.d_2(startOffset, converter, visibilityThreshold, 8)
                    impl.t0(cachedAnimatable)
                }
                val animatable = cachedAnimatable as f0.d_2
                // impl.i compares the animatable, so the effect M0.X is rebuilt only if a
                // different animatable instance appears in the slot.
                val animatableChanged = impl.i(animatable)
                var cachedEffect = impl.U()
                if (animatableChanged || cachedEffect === empty) {
                    cachedEffect = M0.X(offsetState, animatable, null)
                    impl.t0(cachedEffect)
                }
                // The effect is started through T0.t_2.g with Unit as its key.
                T0.t_2.g(impl, cachedEffect as Function2<Any?, Any?, Any?>, Unit)
                val animatedValue = animatable.c
                val valueChanged = impl.g(animatedValue)
                var cachedRead = impl.U()
                // The read lambda M0.V_2(0, animatedValue) is rebuilt whenever the animatable's c
                // value differs from the stored one, so second always receives a lambda built from
                // the latest value.
                if (valueChanged || cachedRead === empty) {
                    cachedRead = M0.V_2(0, animatedValue)
                    impl.t0(cachedRead)
                }
                val readOffset = cachedRead as Function0<Any?>
                // second must be a Function1 whose result is an h1.r_2; the cast throws otherwise.
                // The r(false) after it closes the group opened at the start of this kind.
                val result = (second as Function1<Any?, Any?>).invoke(readOffset) as h1.r_2
                impl.r(false)
                result
            }
            4 -> {
                val composerRef = composer as T0.n_2
                val configurationLocal = LocalConfiguration
                // The upper height is two thirds of the screen height in dp. For example, 900 ×
                // 0.6666667 ≈ 600.
                val maxHeight = ((composerRef as T0.s_2).k(configurationLocal) as Configuration).screenHeightDp * 0.6666667f
                val minHeight = W2_2.a.value
                val heightModifier = androidx.compose.foundation.layout.c_2.i(modifier,
                        (com.facebook.appevents.g_2.z(e2.f_2(minHeight), e2.f_2(maxHeight)) as e2.f_2).d, maxHeight)
                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerRef, 0)
                // This kind takes the hash through T0.t_2.w rather than impl.T.hashCode(); it is
                // compared against impl.U in the same way below.
                val columnHash = T0.t_2.w(composerRef)
                val impl = composerRef as T0.s_2
                val columnLocals = impl.m()
                val columnModifier = h1.a_2.c(composerRef, heightModifier)
                val createNode = G1.j_2.b
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composerRef, G1.j_2.f, columnPolicy)
                T0.t_2.G(composerRef, G1.j_2.e, columnLocals)
                val setHash = G1.j_2.g
                if (impl.S || impl.U() != columnHash) {
                    Vc.z0_2.n(columnHash, impl, columnHash, setHash)
                }
                T0.t_2.G(composerRef, G1.j_2.d, columnModifier)
                val columnScope = p0.u_2.a
                // I2_2.c receives a colour converted from the b value of the SearchBarColors in
                // first.
                I2_2.c(null, 0.0f, (first as SearchBarColors).b.value.toLong(), composerRef, 0, 3)
                val contentFlags = 6
                (second as b1.c_2).invoke(columnScope, composerRef, contentFlags)
                impl.r(true)
                Unit
            }
            5 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // The box background uses the colour resource with the shared shape.
                val background = androidx.compose.foundation.a_2.b(modifier, md.c_2.o(composerRef, 2131101578), rectangle)
                val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                val impl = composerRef as T0.s_2
                val boxHash = impl.T.hashCode()
                val boxLocals = impl.m()
                val boxModifier = h1.a_2.c(composerRef, background)
                val createNode = G1.j_2.b
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composerRef, G1.j_2.f, boxPolicy)
                T0.t_2.G(composerRef, G1.j_2.e, boxLocals)
                val setHash = G1.j_2.g
                if (impl.S || impl.U() != boxHash) {
                    Vc.z0_2.n(boxHash, impl, boxHash, setHash)
                }
                T0.t_2.G(composerRef, G1.j_2.d, boxModifier)
                // The User is read from the state holder in first with !!, so a null value throws
                // before anything is drawn inside the box.
                val user = (first as T0.b0_2).value!!
                Pg.L0_2.e(user as User, second as Meal, composerRef, 72)
                impl.r(true)
                Unit
            }
            6 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                val meal = second as Meal
                val params = first as ComposeParams
                // The action passed to Pg.L0_2.c is a MealParamsAction built from the
                // ComposeParams in first, the Meal in second and code 1.
                Pg.L0_2.c(MealParamsAction(params, meal, 1), composerRef, 0)
                Unit
            }
            7 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                val buttonShape = o1.I_2.a
                // The button modifier is full width and 57 high, passed through a.a_2.D with a
                // rounded shape of radius 8.
                val buttonModifier = a.a_2.D(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifier,
                        1.0f), 57f), x0.f_2.b(8f))
                val colors = first as Ud.a_2
                // The button colours come from P0.o_2.a, seeded with colors.h() from first and
                // zeros for the other two colour arguments.
                val buttonColors = P0.o_2.a(colors.h(), 0L, 0L, composerRef, 14)
                val params = second as ComposeParams
                // The click is a ComposeParamsAction on the params in second with code 29. The
                // content is ThemedButtonContent with code 2, and a 50 spacer follows the button.
                I2_2.a(ComposeParamsAction(params, 29), buttonModifier, false, buttonShape, buttonColors, null, null, null,
                        b1.d_2.e(454814893, ThemedButtonContent(colors, 2), composerRef), composerRef, 805309440, 484)
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 50f))
                Unit
            }
            8 -> {
                val composerRef = composer as T0.n_2
                // Kind 8 draws, inside a full-width column, a bordered card with a header, a
                // nutrition label, a divider and a macros section. A report row follows only for
                // foods from the shared catalogue. first must be a FoodUiState and second a User.
                val fillWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val columnArrangement = p0.i_2.c
                val startAlignment = h1.c_2.p
                val columnPolicy = p0.r_2.a(columnArrangement, startAlignment, composerRef, 0)
                val impl = composerRef as T0.s_2
                val columnHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnModifier = h1.a_2.c(composerRef, fillWidth)
                val createNode = G1.j_2.b
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                val setMeasurePolicy = G1.j_2.f
                T0.t_2.G(composerRef, setMeasurePolicy, columnPolicy)
                val setLocals = G1.j_2.e
                T0.t_2.G(composerRef, setLocals, columnLocals)
                val setHash = G1.j_2.g
                if (impl.S || impl.U() != columnHash) {
                    Vc.z0_2.n(columnHash, impl, columnHash, setHash)
                }
                val setModifier = G1.j_2.d
                T0.t_2.G(composerRef, setModifier, columnModifier)
                val cardBase = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val cardColor = md.c_2.o(composerRef, 2131099710)
                val cornerRadius = 10f
                // The card has a full-width rounded background of radius 10, then a 0.5 border in
                // a second colour resource with the same shape, and is padded by 20 horizontally.
                val card = Vc.w_2.m(androidx.compose.foundation.a_2.b(cardBase, cardColor, x0.f_2.b(cornerRadius)), 0.5f,
                        md.c_2.o(composerRef, 2131101443), x0.f_2.b(cornerRadius))
                val horizontalPadding = 20f
                val paddedCard = androidx.compose.foundation.layout.b_2.m(card, horizontalPadding, 0.0f, 2)
                val cardPolicy = p0.r_2.a(columnArrangement, startAlignment, composerRef, 0)
                val cardHash = impl.T.hashCode()
                val cardLocals = impl.m()
                val cardModifier = h1.a_2.c(composerRef, paddedCard)
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composerRef, setMeasurePolicy, cardPolicy)
                T0.t_2.G(composerRef, setLocals, cardLocals)
                if (impl.S || impl.U() != cardHash) {
                    Vc.z0_2.n(cardHash, impl, cardHash, setHash)
                }
                T0.t_2.G(composerRef, setModifier, cardModifier)
                val header = support.F_2.p(modifier, 16f, composerRef, 2132017522, composerRef)
                val headerFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
                val headerSize = b4.b_2.T(16)
                val headerColor = md.c_2.o(composerRef, 2131099898)
                l4_2.b(header, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        R1.Y_2(headerColor, headerSize, null, headerFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 0, 131070)
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 18f))
                val state = first as FoodUiState
                // nutritionalLabelCalculated must be non-null; the !! throws a
                // NullPointerException otherwise. It is read again with !! for the macros section.
                val nutritionalLabelCalculated = state.nutritionalLabelCalculated!!
                val foodCategory = state.foodCategory
                // The flag is true only when foodCategory equals that exact string. Any other
                // spelling or case, or a null category, gives false.
                com.bumptech.glide.d_2.d(nutritionalLabelCalculated,
                        foodCategory == "Bebidas Alcoh\u00f3licas", composerRef, 8)
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
                p0.d_2.d(composerRef,
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifier,
                        1.0f), 1f), md.c_2.o(composerRef, 2131101443), rectangle))
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
                val macrosOrder = state.macrosOrder
                val macrosLabel = state.nutritionalLabelCalculated!!
                val isKj = state.isKJ
                val labelCaloriesOrKj = state.labelCaloriesOrKj
                val userCountry = state.userCountry
                val realServingSize = state.realServingSize
                // A null realServingSize is replaced before the call, so the macros section always
                // receives a non-null String.
                val servingSize = realServingSize ?: ""
                // The section is unlocked when the User is premium or when the state's forceUnlock
                // is set; either one alone is enough.
                val isUnlocked = (second as User).isPremium || state.forceUnlock
                impl.i0(-1878756324)
                // The info click Re.z_2(state, 4) is rebuilt only when the state instance changes.
                val stateChanged = impl.g(state)
                var cachedInfo = impl.U()
                if (stateChanged || cachedInfo === empty) {
                    cachedInfo = Re.z_2(state, 4)
                    impl.t0(cachedInfo)
                }
                val onInfoClick = cachedInfo as Function0<Unit>
                impl.r(false)
                com.bumptech.glide.d_2.e(macrosOrder, macrosLabel, isKj, labelCaloriesOrKj,
                        userCountry, servingSize, isUnlocked, onInfoClick, composerRef, 72)
                oe.b0_2.q(modifier, 2f, composerRef, impl, true)
                impl.i0(1039951559)
                // The report row appears only when the food is not AI-generated, not user-created
                // and not a planner food; any one of these hides it.
                if (!state.isGeneratedByAI && !state.isCreatedByUser && !state.isPlannerFood) {
                    p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
                    impl.i0(1039961692)
                    val reportStateChanged = impl.g(state)
                    var cachedReport = impl.U()
                    if (reportStateChanged || cachedReport === empty) {
                        cachedReport = Re.z_2(state, 5)
                        impl.t0(cachedReport)
                    }
                    val onReportClick = cachedReport as Function0<Unit>
                    impl.r(false)
                    // The row is wrapped by app.ui.actions2.I_2.m with 1000L and the cached report
                    // click, then padded by 10 through b_2.m. The radius value is reused as the
                    // padding amount.
                    val reportRow = androidx.compose.foundation.layout.b_2.m(app.ui.actions2.I_2.m(modifier, 1000L, onReportClick), 0.0f, cornerRadius, 1)
                    val centerVertically = h1.c_2.n
                    // The row policy uses the horizontal arrangement p0.i_2.a with vertical
                    // centring and flag 48.
                    val rowPolicy = p0.g0_2.a(p0.i_2.a, centerVertically, composerRef, 48)
                    val rowHash = impl.T.hashCode()
                    val rowLocals = impl.m()
                    val rowModifier = h1.a_2.c(composerRef, reportRow)
                    impl.m0()
                    if (impl.S) {
                        impl.l(createNode)
                    } else {
                        impl.w0()
                    }
                    T0.t_2.G(composerRef, setMeasurePolicy, rowPolicy)
                    T0.t_2.G(composerRef, setLocals, rowLocals)
                    if (impl.S || impl.U() != rowHash) {
                        Vc.z0_2.n(rowHash, impl, rowHash, setHash)
                    }
                    T0.t_2.G(composerRef, setModifier, rowModifier)
                    com.bumptech.glide.c_2.b(y1.c_2.i0(2131232721, composerRef, 0), null, null, null, null, 0.0f, null, composerRef,
                            56, 124)
                    p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.t(modifier, 4f))
                    val reportLabel = y7.c_2.N(composerRef, 2132020760)
                    val reportSize = b4.b_2.T(14)
                    val reportFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
                    val reportColor = md.c_2.o(composerRef, 2131099898)
                    l4_2.b(reportLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            R1.Y_2(reportColor, reportSize, null, reportFont, 0L, null, 0, 0, 0L, 16773084), composerRef, 0, 0, 131070)
                    impl.r(true)
                }
                impl.r(false)
                // After the report group closes, oe.b0_2.q is called with 60 and true.
                oe.b0_2.q(modifier, 60f, composerRef, impl, true)
                Unit
            }
            9 -> {
                val composerRef = composer as T0.n_2
                val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                        md.c_2.o(composerRef, 2131101444), rectangle)
                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerRef, 0)
                val impl = composerRef as T0.s_2
                val columnHash = impl.T.hashCode()
                val columnLocals = impl.m()
                val columnModifier = h1.a_2.c(composerRef, background)
                val createNode = G1.j_2.b
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                val setMeasurePolicy = G1.j_2.f
                T0.t_2.G(composerRef, setMeasurePolicy, columnPolicy)
                val setLocals = G1.j_2.e
                T0.t_2.G(composerRef, setLocals, columnLocals)
                val setHash = G1.j_2.g
                if (impl.S || impl.U() != columnHash) {
                    Vc.z0_2.n(columnHash, impl, columnHash, setHash)
                }
                val setModifier = G1.j_2.d
                T0.t_2.G(composerRef, setModifier, columnModifier)
                // A full-width divider 1 high in the border colour sits above the toggle, with an
                // 8 gap below it.
                p0.d_2.d(composerRef,
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifier,
                        1.0f), 1f), md.c_2.o(composerRef, 2131101443), rectangle))
                val spacing = 8f
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                val centerHorizontally = h1.c_2.q
                // The toggle row is centred horizontally with a rounded background of radius 10.
                val toggleBase = androidx.compose.foundation.layout.c_2.x(HorizontalAlignElement(centerHorizontally))
                val toggleColor = md.c_2.o(composerRef, 2131100500)
                val cornerRadius = 10f
                val toggle = androidx.compose.foundation.a_2.b(toggleBase, toggleColor, x0.f_2.b(cornerRadius))
                val rowPolicy = p0.g0_2.a(p0.i_2.a, h1.c_2.m, composerRef, 0)
                val rowHash = impl.T.hashCode()
                val rowLocals = impl.m()
                val rowModifier = h1.a_2.c(composerRef, toggle)
                impl.m0()
                if (impl.S) {
                    impl.l(createNode)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composerRef, setMeasurePolicy, rowPolicy)
                T0.t_2.G(composerRef, setLocals, rowLocals)
                if (impl.S || impl.U() != rowHash) {
                    Vc.z0_2.n(rowHash, impl, rowHash, setHash)
                }
                T0.t_2.G(composerRef, setModifier, rowModifier)
                impl.i0(1500153833)
                val state = first as FoodUiState
                // Only the selected option gets the highlight. With isNumberSelected true, the
                // number option gets the coloured rounded background and the other option gets the
                // plain modifier; with false, the reverse.
                val numberBackground = if (state.isNumberSelected)
                    androidx.compose.foundation.a_2.b(modifier, md.c_2.o(composerRef, 2131099915), x0.f_2.b(cornerRadius)) else modifier
                impl.r(false)
                val horizontalPadding = 18f
                val verticalPadding = 6f
                val numberPadded = androidx.compose.foundation.layout.b_2.l(numberBackground, horizontalPadding, verticalPadding)
                val viewModel = second as Pe.S_2
                // Both options call into the same view model from second with the same state;
                // codes 1 and 2 tell the two click handlers apart.
                val numberOption = app.ui.actions2.I_2.l(numberPadded, Re.w_2(viewModel, state, 1))
                val numberLabel = y7.c_2.N(composerRef, 2132019930)
                val numberFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
                // This kind sizes both labels with he.u_2.e(composerRef, 14) instead of b4.b_2.T.
                val numberSize = he.u_2.e(composerRef, 14)
                val numberColor = md.c_2.o(composerRef, 2131099898)
                l4_2.b(numberLabel, numberOption, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        R1.Y_2(numberColor, numberSize, null, numberFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 0, 131068)
                impl.i0(1500195754)
                val otherBackground = if (!state.isNumberSelected)
                    androidx.compose.foundation.a_2.b(modifier, md.c_2.o(composerRef, 2131099915), x0.f_2.b(cornerRadius)) else modifier
                impl.r(false)
                val otherOption = app.ui.actions2.I_2.l(androidx.compose.foundation.layout.b_2.l(otherBackground, horizontalPadding, verticalPadding),
                        Re.w_2(viewModel, state, 2))
                val otherLabel = y7.c_2.N(composerRef, 2132018810)
                val otherFont = gb.f_2.d(app.navigation.J_2.l(2131296287))
                val otherSize = he.u_2.e(composerRef, 14)
                val otherColor = md.c_2.o(composerRef, 2131099898)
                l4_2.b(otherLabel, otherOption, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        R1.Y_2(otherColor, otherSize, null, otherFont, 0L, null, 0, 0, 0L, 16777180), composerRef, 0, 0, 131068)
                // The first r(true) closes the toggle row, and the second, after the bottom 8
                // spacer, closes the outer column.
                impl.r(true)
                p0.d_2.d(composerRef, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                impl.r(true)
                Unit
            }
            10 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                (first as List<*>).forEachIndexed { index, entry ->
                    val item = entry as DropDownItem
                    // Each menu item is drawn with zero padding on all four sides.
                    val zero = 0f
                    val noPadding = p0.c0_2(zero, zero, zero, zero)
                    val itemContent = second as b1.c_2
                    // The item's content is the b1.c_2 in second, wrapped by D0.w_2 with the item.
                    // The click is I0.i0_2 built from the item and its list index, so duplicate
                    // items are still told apart by index.
                    P0.i_2.b(b1.d_2.e(-1002303598, D0.w_2(itemContent, item, 19), composerRef), I0.i0_2(item, index, 3), null,
                            false, null, noPadding, composerRef, 12582918, 380)
                }
                Unit
            }
            11 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // Kind 11 builds three callbacks for Th.D_2.b: a dismiss callback from the state
                // holder in first, and two actions from the single function in second.
                val impl = composerRef as T0.s_2
                impl.i0(-1332006557)
                var cachedDismiss = impl.U()
                // The dismiss callback has no key and is built only while the slot is
                // Composer.Empty, so it keeps the first state holder it saw.
                if (cachedDismiss === empty) {
                    val visibleState = first as T0.b0_2
                    cachedDismiss = Sh.l(visibleState, 11)
                    impl.t0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as Function1<Any?, Unit>
                impl.r(false)
                impl.i0(-1332002498)
                val onAction = second as Function1<Any?, Unit>
                // Both action wrappers come from the same onAction, with codes 4 and 5. Each is
                // rebuilt when onAction changes, and each checks impl.g separately in its own
                // group.
                val actionChanged = impl.g(onAction)
                var cachedFirstAction = impl.U()
                if (actionChanged || cachedFirstAction === empty) {
                    cachedFirstAction = Sf.w_2(onAction, 4)
                    impl.t0(cachedFirstAction)
                }
                val firstAction = cachedFirstAction as Function1<Any?, Unit>
                impl.r(false)
                impl.i0(-1332005026)
                val actionChangedAgain = impl.g(onAction)
                var cachedSecondAction = impl.U()
                if (actionChangedAgain || cachedSecondAction === empty) {
                    cachedSecondAction = Sf.w_2(onAction, 5)
                    impl.t0(cachedSecondAction)
                }
                val secondAction = cachedSecondAction as Function1<Any?, Unit>
                impl.r(false)
                Th.D_2.b(onDismiss, firstAction, secondAction, impl, 6)
                Unit
            }
            12 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                val navController = second as l5.g_2
                val onBack = Kh.n_2(navController, 16)
                Uh.l.a(first as Function0<Unit>, onBack, composerRef, 0)
                Unit
            }
            13 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // Kind 13 builds three callbacks for the confirm dialog from the close function in
                // first and the confirm function in second.
                val impl = composerRef as T0.s_2
                impl.i0(-1124573711)
                val onClose = first as Function0<Unit>
                val closeChanged = impl.g(onClose)
                var cachedFirst = impl.U()
                if (closeChanged || cachedFirst === empty) {
                    cachedFirst = Sh.m_2(20, onClose)
                    impl.t0(cachedFirst)
                }
                val firstAction = cachedFirst as Function0<Unit>
                impl.r(false)
                impl.i0(-1124566945)
                val closeChangedAgain = impl.g(onClose)
                val onConfirm = second as Function0<Unit>
                // The confirm callback depends on both functions. Using or makes impl.g run for
                // onConfirm even when onClose already changed.
                val anyChanged = closeChangedAgain or impl.g(onConfirm)
                var cachedConfirm = impl.U()
                if (anyChanged || cachedConfirm === empty) {
                    cachedConfirm = Nd.m_2(onClose, onConfirm, 1)
                    impl.t0(cachedConfirm)
                }
                val confirmAction = cachedConfirm as Function0<Unit>
                impl.r(false)
                impl.i0(-1124570351)
                val closeChangedLast = impl.g(onClose)
                var cachedThird = impl.U()
                if (closeChangedLast || cachedThird === empty) {
                    cachedThird = Sh.m_2(21, onClose)
                    impl.t0(cachedThird)
                }
                val thirdAction = cachedThird as Function0<Unit>
                impl.r(false)
                app.plainscreens.confirmDialog(firstAction, confirmAction, thirdAction, impl, 0)
                Unit
            }
            14 -> {
                // Kind 14 reads its own scope argument, so its flags use different masks from the
                // other kinds.
                val captureScope = scope as Nd.e_2
                val composerRef = composer as T0.n_2
                var flags = (changed as Number).toInt()
                // When bits 0xe are unset, the scope is compared first. For example, flags 16 with
                // an unchanged scope become 18, and 18 & 0x5b = 18 allows skipping. With a changed
                // scope, flags become 20, and 20 & 0x5b = 16, so the body always runs.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composerRef as T0.s_2).g(captureScope)) 4 else 2)
                }
                if ((flags and 0x5b) == 18) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                val impl = composerRef as T0.s_2
                impl.i0(-382287584)
                // A value of 4 in bits 0xe means the scope changed, which forces the capture
                // effect Wg.o_2 to be rebuilt.
                val scopeChanged = (flags and 0xe) == 4
                var cachedEffect = impl.U()
                if (scopeChanged || cachedEffect === empty) {
                    cachedEffect = Wg.o_2(captureScope, null)
                    impl.t0(cachedEffect)
                }
                val captureEffect = cachedEffect as Function2<Any?, Any?, Any?>
                impl.r(false)
                T0.t_2.g(impl, captureEffect, Unit)
                val fragment = first as Wg.u_2
                val viewModelLazy = fragment.K0
                // The menu items come from the view model's E3 value with !!, so composing before
                // it holds a value throws.
                val menuItems = viewModelLazy.value.E3.value!!
                Wg.P_2.b(menuItems, viewModelLazy.value, fragment.mMenuSharedViewModels, false,
                        e2.a_2.g((second as p0.q_2).b), h.d_2(19), impl, 200264, 0)
                Unit
            }
            15 -> renderRecipeDetails(scope, composer, changed)
            16 -> {
                val composerRef = composer as T0.n_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val skipping = composerRef as T0.s_2
                    if (skipping.J()) {
                        skipping.c0()
                        return Unit
                    }
                }
                // The collapsed flag is the inverse of the Boolean in first; true in the state
                // means expanded.
                val isCollapsed = !((first as T0.b0_2).value as Boolean)
                val viewModel = second as Oh.o0_2
                com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.q0_2.n(2132020274, isCollapsed, 24,
                        15, Oh.o_2(viewModel, 12), composerRef, 3456, 0)
                Unit
            }
            17 -> {
                val composerRef = composer as T0.n_2
                // Kind 17 draws a 72-sized shutter image whose click wrapper gets 2000L and the
                // cached callback.
                val shutterSize = androidx.compose.foundation.layout.c_2.p(modifier, 72f)
                val impl = composerRef as T0.s_2
                impl.i0(1601895820)
                val onCapture = second as Function0<Unit>
                val captureChanged = impl.g(onCapture)
                var cachedShutter = impl.U()
                // The callback is keyed only on onCapture. The state holder in first is read just
                // when the callback is rebuilt, so a new holder with the same onCapture keeps the
                // old callback.
                if (captureChanged || cachedShutter === empty) {
                    val captureState = first as T0.b0_2
                    cachedShutter = Vh.o_2(onCapture, captureState, 1)
                    impl.t0(cachedShutter)
                }
                val onShutterClick = cachedShutter as Function0<Unit>
                impl.r(false)
                val shutterButton = app.ui.actions2.I_2.m(shutterSize, 2000L, onShutterClick)
                com.bumptech.glide.c_2.b(y1.c_2.i0(2131232781, impl, 0), "shutter", shutterButton, null, null, 0.0f, null, impl,
                        56, 120)
                Unit
            }
            // Kinds 18 through 27, and 15 above, delegate to the private helpers; each helper runs
            // its own skip check where it has one.
            18 -> clearAndInvokeSelection(scope, composer, changed)
            19 -> renderAnimatedLoader(scope, composer, changed)
            20 -> {
                val composerRef = composer as T0.n_2
                // Kind 20 has no skip check, so it composes on every invocation with the Fragment
                // in second and the value in first.
                Zd.V_2.o(second as androidx.fragment.app.Fragment, first as ne.d_2, composerRef, 8)
                Unit
            }
            21 -> renderActionButton(scope, composer, changed)
            22 -> renderContentWrapper(scope, composer, changed)
            23 -> renderTitleSection(scope, composer, changed)
            24 -> renderDailyRecordSheet(scope, composer, changed)
            25 -> renderDropdownOptions(scope, composer, changed)
            26 -> renderToggleButton(scope, composer, changed)
            27 -> renderSubmitButton(scope, composer, changed)
            else -> {
                // Covers every kind not matched above. It builds a pointer-input modifier bound to
                // the MutableInteractionSource in second and the callback in first, and returns
                // that modifier.
                val composerRef = composer as T0.n_2
                val impl = composerRef as T0.s_2
                impl.i0(-102778667)
                var cachedScope = impl.U()
                if (cachedScope === empty) {
                    // The coroutine scope comes from T0.t_2.r and is stored once, so the same
                    // scope is reused across passes.
                    cachedScope = T0.t_2.r(impl)
                    impl.t0(cachedScope)
                }
                val coroutineScope = cachedScope as kotlinx.coroutines.CoroutineScope
                var cachedTarget = impl.U()
                if (cachedTarget === empty) {
                    // The holder starts at null and is created once. Both the disposable and the
                    // handler below share it.
                    cachedTarget = T0.t_2.B(null)
                    impl.t0(cachedTarget)
                }
                val targetState = cachedTarget as T0.b0_2
                // T0.t_2.E wraps first so the handler can use the latest callback without being
                // rebuilt for each new lambda.
                val latestCallback = T0.t_2.E(first as Function1<Any?, Unit>, impl)
                val interactionSource = second as androidx.compose.foundation.interaction.MutableInteractionSource
                val sourceChanged = impl.g(interactionSource)
                var cachedDisposable = impl.U()
                // The disposable built by vg.k_2 is keyed on the interaction source and registered
                // through T0.t_2.c. A new source rebuilds it.
                if (sourceChanged || cachedDisposable === empty) {
                    cachedDisposable = vg.k_2(targetState, interactionSource, 10)
                    impl.t0(cachedDisposable)
                }
                T0.t_2.c(interactionSource, cachedDisposable as Function1<Any?, Any?>, impl)
                // The handler is rebuilt when the scope, the source or the wrapped callback
                // changes. With or, all three checks run on every pass.
                val handlerChanged = impl.i(coroutineScope) or impl.g(interactionSource) or impl.g(latestCallback)
                var cachedHandler = impl.U()
                if (handlerChanged || cachedHandler === empty) {
                    cachedHandler = y0.y0_2(coroutineScope, targetState, interactionSource, latestCallback)
                    impl.t0(cachedHandler)
                }
                // The pointerInput key is the interaction source, and the handler is built from
                // the scope, the target holder, the source and the latest callback.
                val result = modifier.pointerInput(interactionSource, cachedHandler as PointerInputEventHandler)
                impl.r(false)
                result
            }
        }
    }
}
