package com.bumptech.glide

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.facebook.appevents.s_2
import com.facebook.appevents.t_2
import com.facebook.internal.J_2
import com.facebook.z_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

import crashshield.CrashGuard
import helpers.clickableArea
import levels.NutrientLevel
import nutrients.NutrientInfo

abstract class d_2 {
    companion object {
        @Composable
        @JvmStatic
        fun NutrientLevelBar(
            context: Context,
            info: NutrientInfo?
        ) {
            val shape = RoundedCornerShape(8)
            val sizeModifier = Modifier.width(15.dp).height(9.dp)
            // A null info falls back to MEDIUM, so the middle segment is highlighted.
            val level = info?.level ?: NutrientLevel.MEDIUM

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                LevelHeader(context, shape, sizeModifier, level)

                // Three equal-width segments; only the one matching the level gets its own colour,
                // and the others share one neutral colour.
                Row {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.LOW)
                                    colorResource(2131101465)
                                else
                                    colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                    Spacer(Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.MEDIUM) colorResource(2131101782) else colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                    Spacer(Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.HIGH) colorResource(2131100459) else colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                }
            }
        }

        @JvmStatic
        fun storeHashedUserData(map: HashMap<String, String>) {
            if (CrashGuard.isCrashing(t_2::class.java)) {
                return
            }
            try {
                val store = t_2.a
                // store.b() runs only while the t_2.c flag is unset.
                if (!t_2.c.get()) {
                    store.b()
                }
                val hashedData = t_2.e
                for ((key, rawValue) in map) {
                    // Characters up to and including space are trimmed from both ends before
                    // store.c and J_2.L, so "x " and "x" give the same value.
                    val value = J_2.L(store.c(key, rawValue.trim { it <= ' ' }))
                    if (hashedData.containsKey(key)) {
                        val original = hashedData[key]
                        // Stored values are one comma-joined string per key; a null entry becomes
                        // an empty array.
                        val previous = original?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        val set = mutableSetOf(*previous)
                        // A value already stored for this key returns from the whole method, so
                        // remaining entries are not processed and nothing is sent.
                        if (set.contains(value)) {
                            return
                        }
                        val builder = StringBuilder()
                        // The split array is empty only when the stored entry is null.
                        if (previous.isEmpty()) {
                            builder.append(value)
                        } else if (previous.size >= 5) {
                            // At most five values per key: the oldest one is dropped
                            for (i in 1 until 5) {
                                // Keeps entries 1 to 4 and appends the new one, so "a,b,c,d,e"
                                // plus "f" becomes "b,c,d,e,f".
                                builder.append(previous[i])
                                builder.append(",")
                            }
                            builder.append(value)
                            set.remove(previous[0])
                        } else {
                            // With fewer than five values, the new one is appended to the stored
                            // string, so "a,b" plus "c" gives "a,b,c".
                            builder.append(original)
                            builder.append(",")
                            builder.append(value)
                        }
                        hashedData[key] = builder.toString()
                    } else {
                        hashedData[key] = value
                    }
                }
                // The whole accumulated map is serialized, not just the keys passed in this call.
                val json = J_2.E(hashedData)
                // This guard is keyed on the store instance, separate from the class-level check
                // at the top.
                if (CrashGuard.isCrashing(store)) {
                    return
                }
                try {
                    // Runs on z_2.c()'s executor; this catch only covers submitting the task, not
                    // running it.
                    z_2.c().execute(s_2(json, 0))
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(store, e)
                }
            } catch (e: Throwable) {
                // Any other failure is handed to CrashGuard instead of reaching the caller.
                CrashGuard.handleThrowable(t_2::class.java, e)
            }
        }

        @Composable
        @JvmStatic
        fun RecipeFiltersHeader(
            isExpanded: Boolean,
            composeParams: ComposeParams,
            recipeFiltersSelected: Set<*>,
            onChange: (Boolean) -> Unit
        ) {
            val context = LocalContext.current
            val density = LocalDensity.current
            // The arrow sits at 0° when expanded and 180° when collapsed, animating over 300 ms.
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded) 0f else 180f,
                animationSpec = tween(300),
                label = ""
            )

            Spacer(Modifier.height(14.dp))

            // Keyed on isExpanded so the click always sends the opposite of the current state.
            val onRowClick = remember(isExpanded) { { onChange(!isExpanded) } }
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 20.dp)
                    .clickableArea(onRowClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(
                    text = stringResource(2132019594),
                    modifier = Modifier.weight(1f),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099898),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    ),
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(11.sp, 18.sp, 0.25.sp)
                )
                Image(
                    painter = painterResource(2131232569),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp).rotate(rotation)
                )
                Spacer(Modifier.width(5.dp))
            }

            // The slide starts 20 dp above its final position whatever the content height. It is
            // remembered per density because dp is converted to pixels.
            val initialOffset = remember(density) { { _: Int -> with(density) { -20.dp.roundToPx() } } }
            AnimatedVisibility(
                visible = isExpanded,
                enter = slideInVertically(initialOffsetY = initialOffset) +
                    expandVertically(expandFrom = Alignment.Top) +
                    fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut()
            ) {
                RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
            }

            Spacer(Modifier.height(14.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = colorResource(2131101190)
            )
        }
    }
}
