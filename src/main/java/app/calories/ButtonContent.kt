/*
 * Emits button content into the composer, choosing one fixed layout from the variant given at
 * construction and reading enabledState on each pass. Variants 0 to 5 draw one label from a string
 * resource, with a loading indicator that depends on enabledState. Variants 0, 2, 4 and 5 open
 * their own row node first, while 1 and 3 emit straight into the caller's current node. Any other
 * variant builds a bordered card with a close icon, a title, an action button and an image, with
 * click actions built from the same enabledState and context. Each m0() open is matched by a later
 * r(true), and each i0() by r(false), in reverse order.
 */
package app.calories

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ContextClickAction
import app.paywall.SplashRedirectAction
import app.calendar.CalendarFragment
import app.compose.util.AppUtils
import app.compose.util.ComposeNodeUpdater
import app.navigation.UiHelpers
import theme.AppColors
import app.ui.actions2.SerializationUtils
import P0.l4_2
import T0.b0_2
import T0.n_2
import T0.s_2
import T0.*

class ButtonContent(
    private val variant: Int,
    private val enabledState: b0_2<Boolean>,
    private val context: Context
) : Function3<Any, n_2, Int, Unit> {
    // scope is never read. composer must be an s_2, because every branch casts it and any other
    // type fails with ClassCastException at the first cast. changed is only consulted by variants
    // 0 to 5; the default branch ignores it and emits its whole tree on every call.
    override fun invoke(scope: Any, composer: n_2, changed: Int) {
        // variant is a constructor val, so one instance takes the same branch on every invocation,
        // and only enabledState can change what that instance shows.
        when (variant) {
            // Variant 0 is a row node built from p0.i_2.a and h1.c_2.m with flag 0. It holds the
            // label in o1.q_2.b and shows an indicator while enabledState is false. Variant 4
            // differs only in label color and group key.
            0 -> {
                // The body is skipped only when the masked bits of changed equal 16 and J()
                // returns true; in that case c0() runs instead. For changed = 16, 16 and 81 = 16,
                // so J() decides. For changed = 17, 17 and 81 = 17, so the first test passes and
                // the body runs without calling J().
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    // The same base value is materialized into the row and also starts the
                    // indicator's modifier chain below, so changing it affects both.
                    val modifier = h1.o_2.d
                    val measurePolicy = p0.g0_2.a(p0.i_2.a, h1.c_2.m, composer, 0)
                    val composerImpl = composer as s_2
                    // keyHash is read from T before the node is opened. update runs only when S is
                    // true or U() differs from keyHash, so an unchanged value on an existing node
                    // costs no call.
                    val keyHash = composerImpl.T.hashCode()
                    // localMap and materialized are both computed before m0(), but they are
                    // written into the node only after it has been created or entered.
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = G1.j_2.b
                    // Emit the row's layout node
                    composerImpl.m0()
                    // Exactly one of l(factory) and w0() runs on each pass, chosen by S. The same
                    // S also forces the key update below.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.w0()
                    }
                    // The node receives its values in a fixed order: measurePolicy through
                    // G1.j_2.f, localMap through G1.j_2.e, the key through G1.j_2.g when needed,
                    // and materialized through G1.j_2.d last. Every node in this file repeats that
                    // order.
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != keyHash) {
                        ComposeNodeUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    // The label text comes from context.getString on resource 2132017212 on each
                    // pass, with size b4.b_2.T(16) and a style built from resource 2131296279.
                    // Variants 0 to 4 share this text, and only variant 5 loads a different
                    // resource.
                    l4_2.b(
                        context.getString(2132017212),
                        null,
                        o1.q_2.b,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    // Opens a group keyed by a constant that differs per variant: 2122591805 here,
                    // and -1965238650, -811368517 and -722019738 in variants 2, 4 and 5. It is
                    // closed by r(false) below. Only the indicator check sits inside it, so the
                    // group is entered whether or not the indicator is drawn.
                    composerImpl.i0(2122591805)
                    // The indicator is shown only while enabledState.value is false. Its modifier
                    // is sized from 20f through c_2.p, then passed to b_2.o with 4f as the first
                    // amount and 14 as the last argument.
                    if (!enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    modifier,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                    // r(false) closes the i0 group before r(true) closes the row node opened by
                    // m0(), mirroring the order in which they were opened.
                    composerImpl.r(false)
                    composerImpl.r(true)
                } else {
                    (composer as s_2).c0()
                }
            }

            // Variant 1 emits the same label with no row node of its own. It has no m0(), i0() or
            // r() calls, so its children land in whatever node the caller has open.
            1 -> {
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    l4_2.b(
                        context.getString(2132017212),
                        null,
                        o1.q_2.b,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    // Unlike every other variant, the indicator here appears while
                    // enabledState.value is true, not false.
                    if (enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    h1.o_2.d,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                } else {
                    (composer as s_2).c0()
                }
            }

            // Variant 2 has the same structure as variant 0, but the row's measure policy uses
            // h1.c_2.n with flag 48.
            2 -> {
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    val verticalAlignment = h1.c_2.n
                    val modifier = h1.o_2.d
                    // The 48 here travels with h1.c_2.n, as in variant 5 and the card's content
                    // row. Variants 0 and 4 pass 0 with h1.c_2.m.
                    val measurePolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as s_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = G1.j_2.b
                    // Emit the row's layout node
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != keyHash) {
                        ComposeNodeUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    l4_2.b(
                        context.getString(2132017212),
                        null,
                        o1.q_2.b,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    // This group key is distinct to variant 2 and wraps only the indicator check.
                    composerImpl.i0(-1965238650)
                    if (!enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    modifier,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.r(true)
                } else {
                    (composer as s_2).c0()
                }
            }

            // Variant 3 is like variant 1, with no row node, but its indicator follows the false
            // case used by variants 0, 2, 4 and 5.
            3 -> {
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    l4_2.b(
                        context.getString(2132017212),
                        null,
                        o1.q_2.b,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    // The base is h1.o_2.d directly, as in variant 1, because this branch declares
                    // no local modifier.
                    if (!enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    h1.o_2.d,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                } else {
                    (composer as s_2).c0()
                }
            }

            // Variant 4 is identical to variant 0 except for the label color and the group key.
            4 -> {
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    val modifier = h1.o_2.d
                    val measurePolicy = p0.g0_2.a(p0.i_2.a, h1.c_2.m, composer, 0)
                    val composerImpl = composer as s_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = G1.j_2.b
                    // Emit the row's layout node
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != keyHash) {
                        ComposeNodeUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    // The color argument here is AppColors.buttonText instead of o1.q_2.b; the
                    // remaining arguments match variant 0.
                    l4_2.b(
                        context.getString(2132017212),
                        null,
                        AppColors.buttonText,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    composerImpl.i0(-811368517)
                    if (!enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    modifier,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.r(true)
                } else {
                    (composer as s_2).c0()
                }
            }

            // Variant 5 combines the row setup of variant 2 with the AppColors.buttonText label of
            // variant 4, but reads string resource 2132018474 instead of 2132017212.
            5 -> {
                if (changed and 81 != 16 || !(composer as s_2).J()) {
                    val verticalAlignment = h1.c_2.n
                    val modifier = h1.o_2.d
                    val measurePolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as s_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = G1.j_2.b
                    // Emit the row's layout node
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != keyHash) {
                        ComposeNodeUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    // This is the only label in variants 0 to 5 read from a different string
                    // resource; every other argument matches variant 4.
                    l4_2.b(
                        context.getString(2132018474),
                        null,
                        AppColors.buttonText,
                        b4.b_2.T(16),
                        null,
                        gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        (composer),
                        24960,
                        0,
                        261994
                    )
                    composerImpl.i0(-722019738)
                    if (!enabledState.value) {
                        AppUtils.LoadingIndicator(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.c_2.p(
                                    modifier,
                                    20f
                                ),
                                4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14
                            ),
                            composer,
                            6
                        )
                    }
                    composerImpl.r(false)
                    composerImpl.r(true)
                } else {
                    (composer as s_2).c0()
                }
            }

            else -> {
                // This is the default branch for any other variant. It has no skip test, so the
                // whole card is emitted on every call whatever changed holds. modifier is the
                // shared base for every child modifier below.
                val modifier = h1.o_2.d
                // Every later card modifier wraps this value, so c_2.f with 1.0f is the innermost
                // link of the card's chain.
                val rowModifier = androidx.compose.foundation.layout.c_2.f(
                    modifier,
                    1.0f
                )
                val horizontalPadding = 20f
                // b_2.o receives 20f as both the first and third amounts, 0f as the second and 25f
                // as the fourth, with 2 as the trailing argument.
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                    rowModifier,
                    horizontalPadding,
                    0f,
                    horizontalPadding,
                    25f,
                    2
                )
                // cornerRadius is reused beyond the shape. It is also the size of the spacer under
                // the title and the first amount in the action label's b_2.m, so changing it moves
                // those too.
                val cornerRadius = 12f
                // The chain is built in this order: a_2.D with shape x0.f_2.b(12f), then a_2.b
                // with color 2131101163 and the same radius, then withBorder with width 1f and
                // color 2131101164. Each step builds its own shape object from that radius.
                val withBorderModifier = AppUtils.withBorder(
                    androidx.compose.foundation.a_2.b(
                        a.a_2.D(paddedModifier, x0.f_2.b(cornerRadius)),
                        CalendarFragment.colorResource(composer, 2131101163),
                        x0.f_2.b(cornerRadius)
                    ),
                    1f,
                    CalendarFragment.colorResource(composer, 2131101164),
                    x0.f_2.b(cornerRadius)
                )
                // The card node uses the policy from p0.m_2.d with h1.c_2.d and false, unlike the
                // row and column policies used inside it.
                val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                val composerImpl = composer as s_2
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.m()
                val boxModifier = h1.a_2.c(composer, withBorderModifier)
                // This one factory is used for all five nodes the card opens.
                val factory = G1.j_2.b
                // Card box
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.w0()
                }
                // The setters are kept in locals because every nested node below reuses them in
                // the same f, e, g, d order.
                val setMeasurePolicy = G1.j_2.f
                T0.t_2.G(composer, setMeasurePolicy, boxPolicy)
                val setLocalMap = G1.j_2.e
                T0.t_2.G(composer, setLocalMap, boxLocalMap)
                val setKeyHash = G1.j_2.g
                if (composerImpl.S || composerImpl.U() != boxKeyHash) {
                    ComposeNodeUpdater.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = G1.j_2.d
                T0.t_2.G(composer, setModifier, boxModifier)
                // This chain starts from the plain base rather than the card chain, so none of the
                // card's padding or border values are part of it. b_2.o gets 10.5f and 12.5f as
                // its second and third amounts, with 9 as the trailing argument.
                val closeModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.a_2.a.a(modifier, h1.c_2.f),
                    0f,
                    10.5f,
                    12.5f,
                    0f,
                    9
                )
                // iconSize (15f) is reused three times: as the close icon size, as the second
                // argument when reading the title, and as the size of the spacer after the action
                // button.
                val iconSize = 15f
                // The click target wraps the sized modifier. Its action, SplashRedirectAction,
                // receives 5, context and the same enabledState instance that this object reads.
                val closeButtonModifier = SerializationUtils.clickable(
                    androidx.compose.foundation.layout.c_2.p(closeModifier, iconSize),
                    SplashRedirectAction(
                        5,
                        enabledState,
                        context
                    )
                )
                // The painter for drawable 2131233332 is obtained through the composer on each
                // pass.
                val closePainter = y1.c_2.i0(
                    2131233332,
                    composer,
                    0
                )
                val contentDescription = ""
                // The tint color 2131099898 is also the title's text color further down, so both
                // follow the same resource.
                val tint = CalendarFragment.colorResource(composer, 2131099898)
                // This is the card node's first child and is emitted before the outer column
                // opens, so it is a sibling of the column rather than part of it. The tint is
                // passed wrapped as o1.k_2(tint, 5).
                com.bumptech.glide.c_2.b(
                    closePainter,
                    contentDescription,
                    closeButtonModifier,
                    null,
                    null,
                    0f,
                    o1.k_2(tint, 5),
                    composer,
                    56,
                    56
                )
                // columnArrangement and columnAlignment are shared by the outer column and the
                // text column, so both get the same policy inputs.
                val columnArrangement = p0.i_2.c
                val columnAlignment = h1.c_2.p
                // Outer column
                val outerColumnPolicy = p0.r_2.a(columnArrangement, columnAlignment, composer, 0)
                // From here the nodes nest. The card, outer column, content row, text column and
                // action node are each opened before the previous one is closed, then closed in
                // reverse by the five r(true) calls.
                val outerColumnKeyHash = composerImpl.T.hashCode()
                val outerColumnLocalMap = composerImpl.m()
                val outerColumnModifier = h1.a_2.c(composer, modifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, setMeasurePolicy, outerColumnPolicy)
                T0.t_2.G(composer, setLocalMap, outerColumnLocalMap)
                if (composerImpl.S || composerImpl.U() != outerColumnKeyHash) {
                    ComposeNodeUpdater.update(outerColumnKeyHash, composerImpl, outerColumnKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, setModifier, outerColumnModifier)
                // Content row
                val verticalAlignment = h1.c_2.n
                // These are the same policy inputs as variants 2 and 5: p0.i_2.a, h1.c_2.n and
                // flag 48.
                val rowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocalMap = composerImpl.m()
                val rowNodeModifier = h1.a_2.c(composer, modifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, setMeasurePolicy, rowPolicy)
                T0.t_2.G(composer, setLocalMap, rowLocalMap)
                if (composerImpl.S || composerImpl.U() != rowKeyHash) {
                    ComposeNodeUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, setModifier, rowNodeModifier)
                // spacing (16f) is used for this leading spacer and for the trailing one at the
                // end of the row; both are built with the same c_2.t call.
                val spacing = 16f
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(modifier, spacing))
                // Text column
                val textColumnPolicy = p0.r_2.a(columnArrangement, columnAlignment, composer, 0)
                // The text column is a child of the content row and comes after the leading
                // spacer.
                val textColumnKeyHash = composerImpl.T.hashCode()
                val textColumnLocalMap = composerImpl.m()
                val textColumnModifier = h1.a_2.c(composer, modifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, setMeasurePolicy, textColumnPolicy)
                T0.t_2.G(composer, setLocalMap, textColumnLocalMap)
                if (composerImpl.S || composerImpl.U() != textColumnKeyHash) {
                    ComposeNodeUpdater.update(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, setModifier, textColumnModifier)
                // The title string comes from resource 2132019583 through support.F_2.p, which
                // also receives modifier, iconSize and the composer in two argument positions.
                val title = support.F_2.p(modifier, iconSize, composer, 2132019583, composer)
                val titleSize = b4.b_2.T(16)
                // The title label uses color 2131099898 and style resource 2131296279. Its first
                // flag is 24576, unlike the 24960 used in variants 0 to 5.
                l4_2.b(
                    title,
                    null,
                    CalendarFragment.colorResource(composer, 2131099898),
                    titleSize,
                    null,
                    gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279)),
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24576,
                    0,
                    261994
                )
                // This spacer is built with c_2.h and cornerRadius (12f) and sits between the
                // title and the action node.
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, cornerRadius))
                // The action node's base is c_2.h with 45f, which is then wrapped by c_2.x.
                val actionSizeModifier = androidx.compose.foundation.layout.c_2.x(
                    androidx.compose.foundation.layout.c_2.h(modifier, 45f)
                )
                val actionColor = CalendarFragment.colorResource(composer, 2131099915)
                val actionRadius = 10f
                // The wrapping order is sizing, then a_2.b with color 2131099915 and radius 10f,
                // then a_2.D with the same radius, and finally ContextClickAction(context, 9) as
                // the outermost click handler.
                val actionModifier = SerializationUtils.clickable(
                    a.a_2.D(
                        androidx.compose.foundation.a_2.b(actionSizeModifier, actionColor, x0.f_2.b(actionRadius)),
                        x0.f_2.b(actionRadius)
                    ),
                    ContextClickAction(context, 9)
                )
                // Action button
                val actionPolicy = p0.r_2.a(p0.i_2.e, h1.c_2.q, composer, 54)
                // The action node uses the policy from p0.r_2.a with p0.i_2.e, h1.c_2.q and flag
                // 54. Its node modifier comes from the full clickable chain rather than the plain
                // base.
                val actionKeyHash = composerImpl.T.hashCode()
                val actionLocalMap = composerImpl.m()
                val actionNodeModifier = h1.a_2.c(composer, actionModifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, setMeasurePolicy, actionPolicy)
                T0.t_2.G(composer, setLocalMap, actionLocalMap)
                if (composerImpl.S || composerImpl.U() != actionKeyHash) {
                    ComposeNodeUpdater.update(actionKeyHash, composerImpl, actionKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, setModifier, actionNodeModifier)
                val labelModifier = androidx.compose.foundation.layout.b_2.m(modifier, cornerRadius, 0f, 2)
                // Unlike variants 0 to 5, which call context.getString, this label reads resource
                // 2132019582 through y7.c_2.N with the composer.
                val label = y7.c_2.N(composer, 2132019582)
                val labelSize = b4.b_2.T(14)
                val labelFont = gb.f_2.d(UiHelpers.createTextStyleFromRes(2131296279))
                // The label uses size 14, color 2131099814 and a modifier from b_2.m with 12f. Its
                // flags are 24624 and 261992, instead of the 24576 and 261994 used for the title.
                l4_2.b(
                    label,
                    labelModifier,
                    CalendarFragment.colorResource(composer, 2131099814),
                    labelSize,
                    null,
                    labelFont,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24624,
                    0,
                    261992
                )
                // Closes the action node, so the spacer after it is a child of the text column.
                composerImpl.r(true)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, iconSize))
                // Closes the text column, so the weighted spacer and the image below are children
                // of the content row.
                composerImpl.r(true)
                // With the literal 1.0f this test is never true, so q0.a_2.a is not called. The
                // same literal is the weight passed to LayoutWeightElement next, so keep the two
                // equal.
                if (!(1.0f > 0.0)) {
                    q0.a_2.a("invalid weight; must be greater than zero")
                }
                // This spacer carries weight 1.0f with fill true and takes the row's leftover
                // width, which pushes the following image to the end of the row.
                p0.d_2.d(composer, LayoutWeightElement(1.0f, true))
                // The image comes from drawable 2131233149, with an empty description and a null
                // modifier, and passes 56 and 124 as flags.
                com.bumptech.glide.c_2.b(
                    y1.c_2.i0(2131233149, composer, 0),
                    "",
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124
                )
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(modifier, spacing))
                // These three closes end the content row, the outer column and the card node, in
                // that order. This branch opens no i0 group, so it needs no r(false).
                composerImpl.r(true)
                composerImpl.r(true)
                composerImpl.r(true)
            }
        }
    }
}
