/*
 * Renders one swipeable row inside an AnimatedVisibility block, with a red layer and icon behind
 * it and a foreground shifted sideways by offsetAnimatable, so a leftward offset exposes the red
 * layer. The two public constructors feed one private constructor and pick a mode: 0 for a meal
 * item drawn through MealItemCard with ComposeParams, and 1 for an items-list entry handled by
 * ItemsViewModel. The fields subject, holder and heightHolder are typed Any, and invoke casts them
 * back according to the mode. The foreground writes its measured size into the shared height and
 * width states, and the red layer reads that height so both layers stay the same size.
 */
package app.calendar.week

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import app.items.ItemsViewModel
import app.items.models.ItemEntry
import modifiers.debounceClickable as debouncedClickable
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The primary constructor is private, so only the two secondary constructors can build an
 * instance, and each one stores exactly the objects that invoke later casts for its mode.
 */
class AnimatedMealItemContent private constructor(
    val mode: Int,
    val density: Density,
    val modifier: Modifier,
    val highlighted: Boolean,
    val heightHolder: Any,
    val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    val widthState: MutableFloatState,
    val subject: Any,
    val holder: Any
) {
    /**
     * Mode 1 stores heightState directly and keeps the row height in pixels; viewModel goes into
     * subject and entry goes into holder.
     */
    constructor(
        density: Density,
        modifier: Modifier,
        highlighted: Boolean,
        heightState: MutableIntState,
        offsetAnimatable: Animatable<Float, AnimationVector1D>,
        widthState: MutableFloatState,
        viewModel: ItemsViewModel,
        entry: ItemEntry
    ) : this(1, density, modifier, highlighted, heightState, offsetAnimatable, widthState, viewModel, entry)

    /**
     * Mode 0 receives the height state wrapped in a Ref.ObjectRef and keeps its value in whole dp
     * rather than pixels; mealItem goes into subject and params goes into holder.
     */
    constructor(
        heightRef: Ref.ObjectRef<MutableIntState>,
        modifier: Modifier,
        offsetAnimatable: Animatable<Float, AnimationVector1D>,
        density: Density,
        widthState: MutableFloatState,
        mealItem: MealItem,
        params: ComposeParams,
        highlighted: Boolean
    ) : this(0, density, modifier, highlighted, heightRef, offsetAnimatable, widthState, mealItem, params)

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only the two constructors set mode, so it is always 0 or 1 and the else branch handles
        // mode 1.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val heightRef = heightHolder as Ref.ObjectRef<MutableIntState>
                Box(Modifier.fillMaxWidth()) {
                    // Red background revealed behind the item while it is swiped
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(heightRef.element.intValue.dp)
                            .background(Color.Red, RectangleShape),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The Row fills the red layer's height so the icon is centred vertically,
                        // and because contentAlignment pins the Row to the end, the trailing
                        // spacer keeps the icon 20 dp from the right edge.
                        Row(
                            Modifier.fillMaxHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painterResource(2131232225),
                                "",
                                Modifier.scale(0.65f).zIndex(1f).alpha(1f)
                            )
                            Spacer(Modifier.width(20.dp))
                        }
                    }
                    // The offset lambda reads the animatable in the placement phase, so a swipe
                    // moves the row without recomposing it, and the caller's modifier comes after
                    // the offset so it applies to the shifted content.
                    Column(
                        Modifier
                            .offset { IntOffset(offsetAnimatable.value.roundToInt(), 0) }
                            .then(modifier)
                            .onSizeChanged { size ->
                                heightRef.element.intValue = with(density) { size.height.toDp().value.toInt() }
                                // Width is published in pixels, while the height above is
                                // truncated to whole dp; for example, 180 px at density 3 is
                                // stored as 60, which the red layer reads back as 60.dp.
                                widthState.floatValue = size.width.toFloat()
                            }
                    ) {
                        val params = holder as ComposeParams
                        // Both !! operators throw if menuSharedViewModel or its current user is
                        // null, so this branch needs both to be set before the row composes.
                        val menuSharedViewModel = params.menuSharedViewModel!!
                        // Reading LiveData.value does not subscribe to it, so a later change of
                        // user does not by itself recompose this row.
                        val user = menuSharedViewModel.userLiveData.value!!
                        val mealItem = subject as MealItem
                        MealItemCard(mealItem, user, highlighted, { onMealItemClick(params, mealItem) })
                        // Highlighted rows get a 20 dp coloured strip under the card, and the
                        // strip adds to the height measured above, so the red layer grows with it.
                        if (highlighted) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(20.dp)
                                    .background(colorResource(2131101563), RectangleShape)
                            )
                        }
                    }
                }
            }
            else -> {
                // Mode 1 stores the height state directly, so no Ref unwrapping is needed here.
                val heightState = heightHolder as MutableIntState
                // Clipping the outer box stops the shifted foreground from drawing outside the row
                // while it is swiped.
                Box(Modifier.clip(RectangleShape)) {
                    // The stored pixel height is converted back to dp so this layer matches the
                    // foreground, and the 5 dp side padding insets the rounded red shape.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(with(density) { heightState.intValue.toDp() })
                            .padding(start = 5.dp, end = 5.dp)
                            .background(Color.Red, RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Row(
                            Modifier.fillMaxHeight().padding(start = 10.dp, end = 25.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painterResource(2131232225), "Eliminar", Modifier.scale(0.65f))
                        }
                    }
                    val viewModel = subject as ItemsViewModel
                    val entry = holder as ItemEntry
                    // The size callback is remembered without keys, so the same lambda is reused
                    // across recompositions and keeps the heightState and widthState captured on
                    // the first composition.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .offset { IntOffset(offsetAnimatable.value.roundToInt(), 0) }
                            .then(modifier)
                            .onSizeChanged(
                                remember {
                                    { size: IntSize ->
                                        heightState.intValue = size.height
                                        // Unlike mode 0, both height and width are stored as raw
                                        // pixels.
                                        widthState.floatValue = size.width.toFloat()
                                    }
                                }
                            )
                            .background(
                                if (highlighted) colorResource(2131100323) else colorResource(2131101756),
                                RoundedCornerShape(8.dp)
                            )
                            .debouncedClickable(1000L) { viewModel.onItemClick(entry) }
                            .padding(horizontal = 10.dp, vertical = 12.dp)
                    ) {
                        val str = entry.item.title
                        // A single line keeps long titles from wrapping, so the row height and the
                        // red layer under it stay fixed.
                        Text(
                            str,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(590),
                            fontFamily = if (highlighted) FontFamily(Font(2131296257)) else FontFamily(Font(2131296257)),
                            color = if (highlighted) colorResource(2131100324) else colorResource(2131099815),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
