/*
 * Draws one of several small composable slots chosen by kind: text, an icon-and-label row, or a
 * slider track, with colors from the ExerciseViewModel held in palette. invoke casts o3 to the
 * composer and o4 to an Int of change flags. Only kinds 3 to 5 read o2, as a SliderState. Each
 * branch first checks its flags together with the composer's J(). When that guard holds it calls
 * c0() and emits nothing; otherwise it emits its content, and invoke then returns Unit.
 */
package app.ui.compose2

import androidx.compose.material3.SliderState
import P0.l4_2
import app.analytics.flags.ExerciseViewModel
import com.dalrivo.technologies.Draleto.R
import T0.*

class ContentSlotRenderer(
    val palette: ExerciseViewModel,
    val kind: Int,
) : ck.o_2 {
    override fun invoke(
        o2: Any?,
        o3: Any?,
        o4: Any?,
    ): Any? {
        // Values 0 to 7 pick a fixed slot; any other value, negative ones included, falls to the
        // else branch with the empty-day text.
        when (kind) {
            0 -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                // With changed = 16 and J() true, only c0() runs; a value such as 0 or 17 gives a
                // result other than 16 under 0x51, so the text is always emitted.
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    // Draws the text_diet_type_header string in the primary color with
                    // urbanist_medium; no explicit size is passed here (0L in the fourth
                    // position).
                    l4_2.b(
                        y7.c_2.N(composer, R.string.text_diet_type_header), null, palette.primaryColor().value.toLong(), 0L, null,
                        gb.f_2.d(app.navigation.J_2.l(R.font.urbanist_medium)), 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262010,
                    )
                }
            }
            1 -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    val text = y7.c_2.N(composer, R.string.text_no_group)
                    // b4.b_2.T turns the integer 24 into the size passed fourth to l4_2.b; the
                    // other sized slots do the same with 18, 16 and 14.
                    val fontSize = b4.b_2.T(24)
                    l4_2.b(
                        text, null, palette.primaryColor().value.toLong(), fontSize, null, gb.f_2.d(app.navigation.J_2.l(2131296279)), 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261994,
                    )
                    // After the text, p0.d_2.d is called with a modifier built from h1.o_2.d and
                    // 20f.
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(h1.o_2.d, 20f))
                }
            }
            2 -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    // Row holding the settings icon followed by its label
                    val modifier = h1.o_2.d
                    // The measure policy, the composer's m() result and the materialized modifier
                    // are computed first, then stored through T0.t_2.G under the G1.j_2 keys f, e
                    // and d.
                    val measurePolicy = p0.g0_2.a(p0.i_2.a, h1.c_2.m, composer, 0)
                    val composerImpl = composer as T0.s_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = G1.j_2.b
                    composerImpl.m0()
                    // The flag S chooses between l(factory) and w0(); S, or a U() value that
                    // differs from keyHash, also triggers the keyHash write below.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != keyHash) {
                        Vc.z0_2.n(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materialized)
                    // The icon is 25f in size with an empty content description, and receives the
                    // accent color wrapped by o1.k_2(tint, 5).
                    val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, 25f)
                    val painter = y1.c_2.i0(R.drawable.ic_settings, composer, 0)
                    val tint = palette.accentColor().value.toLong()
                    com.bumptech.glide.c_2.b(
                        painter, "", iconModifier, null, null, 0.0f, o1.k_2(tint, 5), composer, 440, 56,
                    )
                    // A 5f modifier sits between icon and label; the label reuses text_no_group at
                    // size 18, also in the accent color.
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(modifier, 5f))
                    val text = y7.c_2.N(composer, R.string.text_no_group)
                    val fontSize = b4.b_2.T(18)
                    l4_2.b(
                        text, null, palette.accentColor().value.toLong(), fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262122,
                    )
                    // r(true) is the last call of this branch and comes after the icon, gap and
                    // label.
                    composerImpl.r(true)
                }
            }
            // Kinds 3, 4 and 5 draw the same track; nothing here depends on which of them was
            // passed.
            3, 4, 5 -> {
                // Slider track: full-width background with the filled part drawn on top
                val positions = o2 as SliderState
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                // If changed has none of the 0xe bits, dirty gets 4 when g(positions) is true and
                // 2 otherwise; for example changed = 16 with g false gives 18, which meets the
                // 0x5b check, while g true gives 20, which always draws.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as T0.s_2).g(positions)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    val modifier = h1.o_2.d
                    // The background spans the full width (fraction 1.0) at height 5f, in
                    // trackColor with shape x0.f_2.a; the filled part below is 4f high and white.
                    val track = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                        5f,
                    )
                    val trackColor = palette.trackColor().value.toLong()
                    val shape = x0.f_2.a
                    p0.m_2.a(androidx.compose.foundation.a_2.b(track, trackColor, shape), composer, 0)
                    // The width fraction is the slider's value over 100, e.g. 40 gives 0.4 of the
                    // width. Values outside 0 to 100 are passed through without clamping.
                    p0.m_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.c_2.f(modifier, positions.value * 1.0f / 100.0f),
                                4f,
                            ),
                            md.c_2.o(composer, R.color.white),
                            shape,
                        ),
                        composer,
                        0,
                    )
                }
            }
            6 -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    val text = y7.c_2.N(composer, R.string.text_sin_objetivo)
                    val fontSize = b4.b_2.T(16)
                    l4_2.b(
                        text, null, palette.primaryColor().value.toLong(), fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262122,
                    )
                }
            }
            7 -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    val text = y7.c_2.N(composer, R.string.text_no_groups)
                    val fontSize = b4.b_2.T(16)
                    // Unlike slots 0 and 1, color, size and font go into an R1.Y_2 style object,
                    // so l4_2.b receives 0L for its direct color and size.
                    val fontFamily = gb.f_2.d(app.navigation.J_2.l(R.font.urbanist_semibold))
                    val color = palette.primaryColor().value.toLong()
                    l4_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        R1.Y_2(color, fontSize, null, fontFamily, 0L, null, 0, 0, 0L, 16777180),
                        composer, 0, 0, 131070,
                    )
                }
            }
            else -> {
                val composer = o3 as T0.n_2
                val changed = (o4 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as T0.s_2).J()) {
                    (composer as T0.s_2).c0()
                } else {
                    val text = y7.c_2.N(composer, R.string.text_empty_day)
                    val fontSize = b4.b_2.T(14)
                    val fontFamily = gb.f_2.d(app.navigation.J_2.l(R.font.urbanist_medium))
                    // Only this slot uses secondaryColor; size 14 and urbanist_medium go through
                    // R1.Y_2 as in slot 7, with 2 and 1 passed where slot 7 passes 0.
                    val color = palette.secondaryColor().value.toLong()
                    l4_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        R1.Y_2(color, fontSize, null, fontFamily, 0L, null, 0, 0, 0L, 16777180),
                        composer, 0, 24960, 110590,
                    )
                }
            }
        }
        return Unit
    }
}
