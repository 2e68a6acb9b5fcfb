/*
 * Implements a composable-style function that takes a composer and an Int of flags, and runs one
 * of three bodies picked by the field i. When i is 0 it passes select, a cached click lambda, a
 * themed modifier and a wrapped txtTitle content to P0.i_2.a. When i is 1 it provides
 * LocalContentColor, chosen from two colors by select, around the txtTitle content. Any other i
 * lays out a column holding an IntervalReminderRow and a spacer. Because colors and txtTitle are
 * stored loosely typed, each branch casts them to its own type, so the constructor arguments must
 * suit the stored i.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.R
import components.IntervalReminderRow
import layouts.SpacerView
import nodes.applyCompositeKeyHash
import settings.ToggleClickLambda
import theme.Dimens
import app.util.dates.AppUtils
import T0.*
import androidx.compose.runtime.Composer

// One class serves three composable bodies; `i` selects which one runs.
class ToggleRowLambda : (T0.n_2, Int) -> Unit {

  /**
   * In branch 1 this picks between two colors; elsewhere it is the toggle state or the on/off
   * title switch.
   */
  @JvmField val select: Boolean
  /**
   * Branch 1 reads this as a P0.D1_2; the other branches read it as a Function0.
   */
  @JvmField val colors: Any
  /**
   * Branch 1 casts this to b1.c_2, branch 0 to Function2, and the last branch to Function0.
   */
  @JvmField val txtTitle: Function<*>
  @JvmField val i: Int

  /**
   * Always stores i = 1, the only branch that reads colors as a P0.D1_2.
   */
  constructor(colors: P0.D1_2, select: Boolean, txtTitle: b1.c_2) {
    i = 1
    this.colors = colors
    this.select = select
    this.txtTitle = txtTitle
  }

  /**
   * i comes from the caller, and callback lands in colors. Passing 1 would make branch 1 cast a
   * Function0 to P0.D1_2 and fail.
   */
  constructor(
      select: Boolean,
      callback: Function0<*>,
      handleIntervalReminderToggle: Function<*>,
      i: Int,
  ) {
    this.i = i
    this.select = select
    this.colors = callback
    this.txtTitle = handleIntervalReminderToggle
  }

  override fun invoke(p1: T0.n_2, p2: Int) {
    when (i) {
      0 -> {
        // When the flags masked with 0xb equal 2 and J() is true, the body is bypassed through c0.
        // For example, p2 = 2 gives 2 and 0xb = 2.
        if ((p2 and 0xb) == 2 && (p1 as T0.s_2).J()) {
          (p1 as T0.s_2).c0()
        } else {
          val modifier =
              androidx.compose.foundation.layout.c_2.j(
                  androidx.compose.foundation.a_2.b(
                      h1.o_2.d,
                      AppUtils.getThemeColor(p1, R.color.darkPrimary),
                      o1.I_2.a,
                  ),
                  0.0f,
                  200,
                  1,
              )
          val composerImpl = p1 as T0.s_2
          composerImpl.i0(-1459588595)
          val callback = colors as Function0<*>
          // The stored click lambda is rebuilt only when callback changed or the slot still holds
          // Composer.Empty; otherwise the same instance is reused across passes.
          val changed = composerImpl.g(callback)
          var onClick = composerImpl.U()
          if (changed || onClick === Composer.Empty) {
            onClick = CallbackLambda(6, callback)
            composerImpl.t0(onClick)
          }
          composerImpl.r(false)
          // txtTitle must be a Function2 here, because it is wrapped in ContentLambda(0, ...)
          // under key 932358979.
          val content =
              b1.d_2.e(932358979, ContentLambda(0, txtTitle as Function2<*, *, *>), composerImpl)
          // Only select, onClick, modifier and content carry values. The zeros and nulls go with
          // mask 2040.
          P0.i_2.a(
              select,
              onClick as Function0<*>,
              modifier,
              0L,
              null,
              null,
              null,
              0L,
              0.0f,
              0.0f,
              content,
              composerImpl,
              0,
              2040,
          )
        }
      }
      1 -> {
        val composerImpl = p1 as T0.s_2
        // Z gets the lowest flag bit and whether the low two bits differ from 2. When Z returns
        // false the body is replaced by c0.
        if (composerImpl.Z(p2 and 1, (p2 and 3) != 2)) {
          composerImpl.i0(-864293207)
          composerImpl.r(false)
          val contentColorLocal = androidx.compose.material3.LocalContentColor
          val dark1 = select
          val callback1 = colors as P0.D1_2
          // With select true the color is a; otherwise it is d. It is wrapped by o1.q_2 and
          // provided as LocalContentColor.
          val colorToSwitch = if (dark1) callback1.a else callback1.d
          T0.t_2.a(
              contentColorLocal.provides(o1.q_2(colorToSwitch)),
              b1.d_2.e(-893579015, P0.z_2(txtTitle as b1.c_2, 5), composerImpl),
              composerImpl,
              56,
          )
          // This i0/r pair, like the earlier one, encloses no other calls.
          composerImpl.i0(-863072055)
          composerImpl.r(false)
        } else {
          composerImpl.c0()
        }
      }

      else -> {
        if ((p2 and 0xb) == 2 && (p1 as T0.s_2).J()) {
          (p1 as T0.s_2).c0()
        } else {
          val modifierCompanion = h1.o_2.d
          val columnMod = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
          val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, p1, 0)
          val composerImpl = p1 as T0.s_2
          val keyHash = composerImpl.T.hashCode()
          val localMap = composerImpl.m()
          val materializedModifier = h1.a_2.c(p1, columnMod)
          val nodeFactory = G1.j_2.b
          // Column layout node: create it when inserting, otherwise reuse the existing one
          composerImpl.m0()
          if (composerImpl.S) {
            composerImpl.l(nodeFactory)
          } else {
            composerImpl.w0()
          }
          T0.t_2.G(p1, G1.j_2.f, measurePolicy)
          T0.t_2.G(p1, G1.j_2.e, localMap)
          val setKeyHash = G1.j_2.g
          // The key hash is applied only when S is set or when U returns a value different from
          // keyHash.
          if (composerImpl.S || composerImpl.U() != keyHash) {
            applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          T0.t_2.G(p1, G1.j_2.d, materializedModifier)
          val rowMod =
              androidx.compose.foundation.layout.b_2.m(
                  modifierCompanion,
                  Dimens.horizontalPadding,
                  0.0f,
                  2,
              )
          val isWaterDrinkSwitchEnable = select
          val titleRes: Int
          // For example, select true yields water_reminder_switch_on_title, and each outcome runs
          // under its own i0 key.
          if (isWaterDrinkSwitchEnable) {
            composerImpl.i0(-1612806790)
            titleRes = R.string.water_reminder_switch_on_title
          } else {
            composerImpl.i0(-1612804938)
            titleRes = R.string.water_reminder_switch_off_title
          }
          val titleText = y7.c_2.N(p1, titleRes)
          composerImpl.r(false)
          val size = 50f
          val fontFamily = gb.f_2.d(app.navigation.J_2.l(2131296259))
          composerImpl.i0(-1612798822)
          // Kotlin's Boolean or does not short-circuit, so h and both g checks run on every pass.
          // The click lambda is rebuilt if any of them reports true or the slot is empty.
          val enableChanged = composerImpl.h(isWaterDrinkSwitchEnable)
          val function0 = colors as Function0<*>
          val firstChanged = enableChanged or composerImpl.g(function0)
          val function1 = txtTitle as Function0<*>
          val anyChanged = firstChanged or composerImpl.g(function1)
          var onClick = composerImpl.U()
          if (anyChanged || onClick === Composer.Empty) {
            // txtTitle is cast to Function0 here, unlike the Function2 use in branch 0.
            onClick = ToggleClickLambda(isWaterDrinkSwitchEnable, function0, function1, 2)
            composerImpl.t0(onClick)
          }
          composerImpl.r(false)

          IntervalReminderRow(
              rowMod,
              false,
              titleText,
              fontFamily,
              0L,
              null,
              false,
              0,
              size,
              onClick as Function0<*>,
              p1,
              100663302,
              242,
          )

          // A 16 spacer follows the row inside the same column.
          SpacerView(modifierCompanion, 16, p1, composerImpl, true)
        }
      }
    }
  }
}
