package com.bumptech.glide

import Bk.H_2
import P0.F3_2
import P0.I2_2
import P0.l3_2
import P0.l4_2
import T0.b0_2
import T0.g0_2
import T0.n_2
import T0.s_2
import T0.t_2
import Vc.z0_2
import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import o1.q_2
import sk.K_2
import slider.SliderTiming
import vk.J_2

abstract class d_2 {

    companion object {

        // Returns the element at the given index of a repeated extension, or null when the index is past its size.
        @JvmStatic
        fun Rk.l.U(extension: Rk.n_2, i1: Int): Any? {
            n(extension)
            val extensions = this.d
            val descriptor = extension.d
            if (!descriptor.f) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val fields = extensions.a
            val current = fields.get(descriptor)
            // A missing list counts as size 0, so any index on an absent extension returns null
            // instead of throwing.
            if (i1 < (if (current == null) 0 else (current as List<*>).size)) {
                n(extension)
                if (!descriptor.f) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                val repeated = fields.get(descriptor)
                if (repeated == null) {
                    throw IndexOutOfBoundsException()
                }
                // The stored element is passed through the extension before it is returned.
                return extension.a((repeated as List<*>)[i1])
            }
            return null
        }

        @JvmStatic
        fun W(descriptor: sk.t_2): String? {
            val special: sk.c_2?
            if (pk.h_2.z(descriptor)) {
                special = descriptor.X()
            } else {
                special = null
            }
            // Null unless the descriptor passes pk.h_2.z and X finds a special member for it.
            if (special != null) {
                val overridden = Xk.e_2.k(special)
                // K_2 and J_2 members are looked up in different maps; any other kind, or a
                // missing mapping, falls through to null.
                if (overridden is K_2) {
                    pk.h_2.z(overridden)
                    val target = Xk.e_2.b(Xk.e_2.k(overridden), Bk.e_2.g)
                    if (target != null) {
                        val mappedName = (Bk.g_2.a as Map<*, *>)[Xk.e_2.g(target)] as Qk.f_2?
                        if (mappedName != null) {
                            return mappedName.b()
                        }
                    }
                } else if (overridden is J_2) {
                    Bk.d_2.l
                    val nameMap = H_2.i
                    val signature = Zd.V_2.B(overridden)
                    val mappedName: Qk.f_2?
                    if (signature == null) {
                        mappedName = null
                    } else {
                        mappedName = nameMap.get(signature) as Qk.f_2?
                    }
                    if (mappedName != null) {
                        return mappedName.b()
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun sk.c_2.X(): sk.c_2? {
            // Only members whose own name, or the name of the member from Xk.e_2.k, is in one of
            // the two name sets qualify; the predicate passed to Xk.e_2.b depends on the member
            // kind.
            if (H_2.j.contains(name) || Bk.g_2.d.contains(Xk.e_2.k(this).name)) {
                if (this is K_2 || this is sk.J_2) {
                    return Xk.e_2.b(this, Bk.e_2.i)
                }
                if (this is J_2) {
                    return Xk.e_2.b(this, Bk.e_2.j)
                }
            }
            return null
        }

        @JvmStatic
        fun sk.c_2.Y(): sk.c_2? {
            // The X result takes precedence; the Bk.f_2 name check is only the fallback.
            val special = X()
            if (special != null) {
                return special
            }
            Bk.f_2.l_2
            val name: Qk.f_2 = name
            if (!Bk.f_2.b(name)) {
                return null
            }
            return Xk.e_2.b(this, Bk.e_2.k)
        }

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun Z(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Reached only with step of zero or less, so this check catches zero and leaves
                // negative steps.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror of the positive case. Example: start 10, end 0, step -3 gives startMod 1,
                // endMod 0, difference 1, result 1 (10, 7, 4, 1).
                if (start > end) {
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            // An empty progression (start past end in the step's direction) returns end unchanged.
            return end
        }

        // Calorie range section of the rechange screen: title, current range text, range slider and target hint.
        @JvmStatic
        fun a(composeParams: ComposeParams, composer: n_2, changed: Int) {
            // Draws a column, spacers, the title, the range text, the slider, an icon row with the
            // target hint, and a divider.
            val composerImpl = composer as s_2
            composerImpl.k0(865283745)
            val modifier = h1.o_2.d
            val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerImpl, 0)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composerImpl, modifier)
            val nodeFactory = G1.j_2.b
            composerImpl.m0()
            // S means the node is being inserted for the first time, so a new node is created;
            // otherwise the existing one is reused.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.w0()
            }
            val setMeasurePolicy = G1.j_2.f
            t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
            val setLocalMap = G1.j_2.e
            t_2.G(composerImpl, setLocalMap, localMap)
            val setCompositeKey = G1.j_2.g
            // The composite key is written on first insertion, or when the stored key differs from
            // the current one.
            if (composerImpl.S || composerImpl.U() != compositeKey) {
                z0_2.n(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            val setModifier = G1.j_2.d
            t_2.G(composerImpl, setModifier, materialized)
            composerImpl.i0(-821323749)
            var rememberedTiming = composerImpl.U()
            val empty = T0.m_2.a
            // Remember pattern: the slot holds the empty marker only on first composition, so the
            // timing state is created once and kept across recompositions.
            if (rememberedTiming == empty) {
                rememberedTiming = t_2.B(SliderTiming(500L, 500L))
                composerImpl.t0(rememberedTiming)
            }
            val timingState = rememberedTiming as b0_2
            composerImpl.r(false)
            val accentColor = md.c_2.o(composerImpl, 2131099915)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            // Both view models, the selected meal, the user and the user's preferences must be
            // present; each !! below throws otherwise.
            val rechangeViewModel = composeParams.rechangeViewModel!!
            val mealState = t_2.p(rechangeViewModel.selectedMeal, composerImpl, 8)
            val selectedMeal = mealState.value as Meal?
            val mealTypeModel: MealType = selectedMeal!!.mealTypeModel
            val menuSharedViewModel = composeParams.menuSharedViewModel!!
            val currentUser = menuSharedViewModel.userLiveData.value
            val user = currentUser!! as User
            val mealForType = mealState.value as Meal?
            val mealName = mealTypeModel.fetchMealNameWithSelectedLanguage(context, user, mealForType!!.mealTypeModel.id)
            val rangeViewModel = composeParams.rechangeViewModel!!
            val rangeState = t_2.p(rangeViewModel.rangeFilter, composerImpl, 8)
            val preferencesUser = composeParams.menuSharedViewModel!!.userLiveData.value
            val preferences: Preferences = (preferencesUser!! as User).preferences!!
            val kj = preferences.metricPreferences.isKj
            composerImpl.i0(-821292605)
            var rememberedStart = composerImpl.U()
            // The initial start comes from the current range filter, or from the lower target of
            // the meal's suggestions when no filter is set. It is converted when the user prefers
            // kJ.
            if (rememberedStart == empty) {
                val startViewModel = composeParams.rechangeViewModel!!
                val floatValue: Float
                if (startViewModel.rangeFilter.value != null) {
                    val filterViewModel = composeParams.rechangeViewModel!!
                    val range = filterViewModel.rangeFilter.value!!
                    floatValue = ((range as ik.e_2).e() as Number).toFloat()
                } else {
                    val meal = mealState.value as Meal?
                    floatValue = (meal!!.targetRangeCaloriesMealSuggestions.d as Number).toDouble().toFloat()
                }
                rememberedStart = oe.b0_2.c(if (kj) ek.a_2.J(y1.c_2.I(floatValue)).toFloat() else floatValue, composerImpl)
            }
            // The remembered end below follows the same rule, using the upper bound and the meal's
            // upper target.
            val startCalories = rememberedStart as g0_2
            var rememberedEnd = oe.b0_2.i(composerImpl, false, -821278110)
            if (rememberedEnd == empty) {
                val endViewModel = composeParams.rechangeViewModel!!
                val floatValue: Float
                if (endViewModel.rangeFilter.value != null) {
                    val filterViewModel = composeParams.rechangeViewModel!!
                    val range = filterViewModel.rangeFilter.value!!
                    floatValue = ((range as ik.e_2).g() as Number).toFloat()
                } else {
                    val meal = mealState.value as Meal?
                    floatValue = (meal!!.targetRangeCaloriesMealSuggestions.e as Number).toDouble().toFloat()
                }
                rememberedEnd = oe.b0_2.c(if (kj) ek.a_2.J(y1.c_2.I(floatValue)).toFloat() else floatValue, composerImpl)
            }
            val endCalories = rememberedEnd as g0_2
            composerImpl.r(false)
            // On every recomposition both values are overwritten from the range filter, which must
            // be non-null here or this throws.
            val currentRange: ik.f_2 = (rangeState.value as ik.e_2?)!!
            startCalories.k((currentRange.e() as Number).toFloat())
            val currentRangeEnd: ik.f_2 = (rangeState.value as ik.e_2?)!!
            endCalories.k((currentRangeEnd.g() as Number).toFloat())
            val unitUser = composeParams.menuSharedViewModel!!.userLiveData.value
            val energyUnit = if (com.google.android.gms.internal.mlkit_common.a_2.z(unitUser!! as User)) "kJ" else "kcal"
            val sliderBounds: ik.d_2
            // The slider spans 50 to 1000 kcal; for kJ users the same bounds go through the
            // conversion used for the start and end values.
            if (kj) {
                val lowerBound = ek.a_2.J(y1.c_2.I(50.0f)).toFloat()
                val upperBound = ek.a_2.J(y1.c_2.I(1000.0f)).toFloat()
                sliderBounds = ik.d_2(lowerBound, upperBound)
            } else {
                sliderBounds = ik.d_2(50.0f, 1000.0f)
            }
            val sliderPosition = rangeState.value as ik.e_2?
            val startValue = startCalories.i()
            val endValue = endCalories.i()
            val logMessage = "sliderSliderPosition $sliderPosition range $sliderBounds startCalories $startValue endCalories $endValue"
            println(logMessage)
            val largeSpacing = 30f
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, largeSpacing))
            val horizontalPadding = 20f
            val titleModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val title = y7.c_2.N(composerImpl, 2132017526)
            val titleSize = b4.b_2.T(18)
            l4_2.b(title, titleModifier, md.c_2.o(composerImpl, 2131099898), titleSize, null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L, null, c2.k_2(5), 0L,
                    0, false, 0, 0, null, null, composerImpl, 24624, 0, 260968)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 22f))
            val validityViewModel = composeParams.rechangeViewModel!!
            val rangeText: String
            // At or above 1000 the label gets a "+" because 1000 is the slider's top bound. When
            // calories are flagged invalid, the upper figure comes from the meal's target instead
            // of the slider.
            if (validityViewModel.isCaloriesValid.value == false && endCalories.i() >= 1000.0f) {
                val roundedStart = ek.a_2.K(startCalories.i())
                val targetMeal = mealState.value as Meal?
                rangeText = "$roundedStart - " + ek.a_2.J((targetMeal!!.targetRangeCaloriesMealSuggestions.e as Number).toDouble()) + "+ " +
                        energyUnit
            } else {
                rangeText = if (endCalories.i() >= 1000.0f) ek.a_2.K(startCalories.i()).toString() + " - " + ek.a_2.K(endCalories.i()) + "+ " + energyUnit
                else ek.a_2.K(startCalories.i()).toString() + " - " + ek.a_2.K(endCalories.i()) + " " + energyUnit
            }
            l4_2.b(rangeText,
                    androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), horizontalPadding, 0.0f, 2),
                    md.c_2.o(composerImpl, 2131099898), b4.b_2.T(16), null, null, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0, null,
                    null, composerImpl, 24624, 0, 261096)
            val meal = oe.b0_2.j(modifier, 12f, composerImpl, mealState) as Meal?
            meal!!
            Log.d("RANGESLIDER", "Targetcalories " + meal.targetCalories + " minGap 100.0 maxGap 100.0 ")
            val sliderValue = (rangeState.value as ik.e_2?)!!
            val sliderModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), 5f, 0.0f,
                    2)
            l3_2.a
            val activeThumbColor = md.c_2.o(composerImpl, 2131101176)
            val activeTrackColor = md.c_2.o(composerImpl, 2131101175)
            val inactiveTrackColor = md.c_2.o(composerImpl, 2131101175)
            val inactiveThumbColor = md.c_2.o(composerImpl, 2131101176)
            val sliderColors = l3_2.b(q_2.j, activeThumbColor, inactiveThumbColor, activeTrackColor, inactiveTrackColor, composerImpl)
            // The value-change callback gets the start and end states. The finish callback gets
            // the bounds, the range state and the remembered timing.
            F3_2.b(sliderValue, D0.q_2(composeParams, startCalories, endCalories, 4), sliderModifier, sliderBounds, Eh.n_2(sliderBounds, composeParams, rangeState, timingState, 4), sliderColors,
                    null, null, b1.d_2.e(1968657422, Fg.n_2(accentColor, 1), composerImpl),
                    b1.d_2.e(2013906274, Fg.n_2(accentColor, 2), composerImpl), Fg.I_2.a, 1000, composerImpl, 805309824)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 26f))
            val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val verticalAlignment = h1.c_2.n
            val rowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composerImpl, 48)
            val rowKey = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = h1.a_2.c(composerImpl, rowModifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, setMeasurePolicy, rowPolicy)
            t_2.G(composerImpl, setLocalMap, rowLocalMap)
            if (composerImpl.S || composerImpl.U() != rowKey) {
                z0_2.n(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            t_2.G(composerImpl, setModifier, rowMaterialized)
            val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, largeSpacing)
            c_2.b(y1.c_2.i0(2131232566, composerImpl, 0), "", iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(modifier, 4f))
            // The hint shows the meal's target range from the suggestions. For kJ users both ends
            // are passed through ek.a_2.K once more before formatting.
            val minMeal = mealState.value as Meal?
            var minTarget = ek.a_2.J((minMeal!!.targetRangeCaloriesMealSuggestions.d as Number).toDouble()).toFloat()
            if (kj) {
                minTarget = ek.a_2.K(minTarget).toFloat()
            }
            val maxMeal = mealState.value as Meal?
            var maxTarget = ek.a_2.J((maxMeal!!.targetRangeCaloriesMealSuggestions.e as Number).toDouble()).toFloat()
            if (kj) {
                maxTarget = ek.a_2.K(maxTarget).toFloat()
            }
            // The weight is the constant 1, so this check never fires.
            if (!(1.0f > 0.0)) {
                q0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill lets the hint text take the row width left after the icon
            // and spacer.
            val element = LayoutWeightElement(1.0f, true)
            val textColor = md.c_2.o(composerImpl, 2131099898)
            l4_2.b(y7.c_2.M(2132019586, arrayOf<Any>(ek.a_2.K(minTarget).toString(), ek.a_2.K(maxTarget).toString(), energyUnit, mealName), composerImpl),
                    element, textColor, 0L, null, null, 0L, null, c2.k_2(5), 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 261112)
            com.google.android.gms.internal.mlkit_common.a_2.r(composerImpl, true, modifier, largeSpacing, composerImpl)
            I2_2.c(androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2), 1f, md.c_2.o(composerImpl, 2131101186), composerImpl, 54, 0)
            composerImpl.r(true)
            // The scope is null when nothing was read that can trigger recomposition. Otherwise it
            // reruns this function with the same params and flags.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Eh.Q_2(composeParams, changed, 7)
            }
        }
    }
}
