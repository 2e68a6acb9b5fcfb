/*
 * Draws one tappable option for a lazy list: a centered column holding an icon row, with a spacer
 * spacing-wide on each side of the icon, and a colored label below. The class is itself a
 * composable extension function on LazyItemScope, so an instance can be handed directly to a lazy
 * list item as its content. The kind field picks one of six layouts. Kinds 0 to 4 pass their own
 * index to CarouselPageChangeCallback along with the shared callbacks, scopes, context and view,
 * while every other value, including the 5 set by the secondary constructor, uses a
 * CarouselPageChangeCallback built without an index. Nothing is kept in Compose state, so what is
 * drawn changes only when a new instance is supplied.
 */
package app.progress.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.calendar.WeightScreenCallbacks
import app.calendar.week.ProgressActions
import app.compose2.spacedStringResource
import app.ui.actions2.StringResources
import app.ui.actions2.itemClickable
import app.util.dates.AppUtils

/**
 * Content of one lazy-list item: an icon between two spacers, with a label below it.
 * [kind] selects which option is drawn.
 */
class LazyItemContent(
    private val onClick: WeightScreenCallbacks,
    private val state: kotlinx.coroutines.CoroutineScope,
    private val scope: ProgressActions,
    private val context: Context,
    private val view: View,
    private val spacing: Float,
    private val kind: Int
) : @Composable LazyItemScope.() -> Unit {

    /**
     * Takes scope first and reorders the arguments into the primary constructor's order. It fixes
     * kind at 5, so instances built this way always take the else branch and its index-free click
     * callback.
     */
    constructor(
        scope: ProgressActions,
        onClick: WeightScreenCallbacks,
        state: kotlinx.coroutines.CoroutineScope,
        context: Context,
        view: View,
        spacing: Float
    ) : this(onClick, state, scope, context, view, spacing, 5)

    /**
     * Output depends only on kind, spacing and the fixed resource ids. No receiver-specific
     * modifiers are applied.
     */
    @Composable
    override fun LazyItemScope.invoke() {
        // Cases 0 to 4 are matched explicitly; any other integer, negative or above 4, falls to
        // else.
        when (kind) {
            0 -> {
                // The whole column is the click target, so taps on the spacers and the label count
                // too. The callback receives index 0, matching this branch.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(onClick, state, scope, context, view, 0)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // For this case the row width is spacing + 40 + spacing dp. For example,
                    // spacing 12f gives 64dp, which becomes the item's width unless the label is
                    // wider.
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        // A fixed 40dp square with percent-based corners of 100, which renders as
                        // a circle. The image is centered inside it and drawn in its own colors.
                        Box(
                            modifier = Modifier.size(40.dp)
                                .background(AppUtils.color(2131101397), RoundedCornerShape(100)),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(2131232726),
                                contentDescription = ""
                            )
                        }

                        // The trailing spacer mirrors the leading one, so the icon stays centered
                        // over the label.
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    // This case has no Spacer between the icon row and the label. The text comes
                    // from spacedStringResource, called the same way as in cases 2 to 4 and else.
                    Text(
                        text = spacedStringResource(Modifier, 8, 2132020335),
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }

            1 -> {
                // Same click wrapper as case 0, with index 1.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(onClick, state, scope, context, view, 1)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        // Icon container
                        Box(
                            modifier = Modifier.size(40.dp)
                                .background(AppUtils.color(2131101397), RoundedCornerShape(100)),
                            contentAlignment = Alignment.Center
                        ) {
                            // SrcIn keeps the drawable's alpha shape and fills it entirely with
                            // the label color, so the icon and the text share one color whatever
                            // the drawable's own colors are.
                            Image(
                                painter = painterResource(2131232767),
                                contentDescription = "",
                                colorFilter = BlendModeColorFilter(AppUtils.color(2131099898), BlendMode.SrcIn)
                            )
                        }

                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    // This is an explicit 8dp gap between the icon row and the label, and only
                    // this case adds one. The label below is a literal string rather than a
                    // resource, so it does not follow the app's locale.
                    Spacer(
                        modifier = Modifier.height(8.dp)
                    )

                    // Text label
                    Text(
                        text = "SMS",
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }

            2 -> {
                // Click wrapper with index 2.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(onClick, state, scope, context, view, 2)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        // This Box has no size, background or alignment, so it just wraps the
                        // image. The slot's width follows the drawable's intrinsic size rather
                        // than 40dp, and no circle is drawn behind it.
                        Box {
                            Image(
                                painter = painterResource(2131232666),
                                contentDescription = ""
                            )
                        }

                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    Text(
                        text = spacedStringResource(Modifier, 8, 2132020337),
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }

            3 -> {
                // Click wrapper with index 3.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(onClick, state, scope, context, view, 3)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        Box {
                            // The 40dp size is applied to the image itself rather than to the Box.
                            // With no background, the drawable fills the slot without a circle
                            // behind it.
                            val iconModifier = Modifier.size(40.dp)
                            // Case 4 uses the same drawable id. The two items differ only in their
                            // label resource and in the index passed to the click callback.
                            Image(
                                painter = painterResource(2131232800),
                                contentDescription = "",
                                modifier = iconModifier
                            )
                        }

                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    Text(
                        text = spacedStringResource(Modifier, 8, 2132020336),
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }

            4 -> {
                // Click wrapper with index 4. The layout is otherwise identical to case 3 apart
                // from the label resource.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(onClick, state, scope, context, view, 4)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        Box {
                            val iconModifier = Modifier.size(40.dp)
                            Image(
                                painter = painterResource(2131232800),
                                contentDescription = "",
                                modifier = iconModifier
                            )
                        }

                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    Text(
                        text = spacedStringResource(Modifier, 8, 2132020334),
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }

            else -> {
                // This uses the CarouselPageChangeCallback constructor that takes scope first and
                // no index, so taps here are not tied to a numbered position.
                Column(
                    modifier = Modifier.itemClickable(CarouselPageChangeCallback(scope, onClick, state, context, view)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row {
                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )

                        // Icon container - rounded background
                        Box(
                            modifier = Modifier.size(40.dp)
                                .background(AppUtils.color(2131101397), RoundedCornerShape(100)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The plain Modifier adds no size, so the image keeps its intrinsic
                            // size inside the 40dp circle. As in case 1, SrcIn tints it with the
                            // label color.
                            Image(
                                painter = painterResource(2131232806),
                                contentDescription = "",
                                modifier = Modifier,
                                colorFilter = BlendModeColorFilter(AppUtils.color(2131099898), BlendMode.SrcIn)
                            )
                        }

                        Spacer(
                            modifier = Modifier.width(spacing.dp)
                        )
                    }

                    // Text label
                    Text(
                        text = spacedStringResource(Modifier, 8, 2132019086),
                        color = AppUtils.color(2131099898),
                        fontSize = StringResources.fontSize(12)
                    )
                }
            }
        }
    }
}
