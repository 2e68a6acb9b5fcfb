/*
 * Renders one row of a lazy list for several unrelated screens, and the integer kind fixed at
 * construction picks the layout. The constructor arguments are stored untyped and cast inside
 * renderItem to whatever that kind expects, so each kind must be paired with matching argument
 * types or the casts throw ClassCastException. The lazy list's item callback supplies the scope
 * and index. The index selects the element from items and also drives the divider, padding and
 * last-item logic. Kinds 0 to 3 cover recurrent exercises, paywall products, custom servings and
 * recipe ingredients, and any other kind draws a photo card for a weight entry.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.analytics.flags.ExerciseViewModel
import app.calendar.CaptureLambda
import app.calories.RecurrentExerciseItem
import androidx.activity.ComponentActivity as ActivityHolder
import app.countries.CountryCodes
import app.database.DatabaseTabViewModel
import app.databasetab.AnimatedVisibilityContent2
import app.locale.AppConfig
import app.paywall.PaywallComposables
import app.paywall.PlanPagerFunction
import app.paywall.ProductUiItem
import app.paywall2.PaywallViewModel
import app.progress.compose.GraphicsLayerLambda
import app.progress.compose.PhotoViewUIState
import app.progress.compose.TaggedFunction0
import app.recipe.RecipeViewModel
import app.recipe.detail.RecipeIngredientRow
import app.ui.actions2.SerializationUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.text.SimpleDateFormat

/**
 * Each field is typed Any? so that one class can serve every kind. Only the kind branch in
 * renderItem decides which concrete type a field must hold: for kind 2, extra is a
 * MutableIntState, while for the photo card it is a Context.
 */
class ItemRenderer(
    private val items: List<Any?>,
    private val owner: Any?,
    private val client: Any?,
    private val userState: Any?,
    private val extra: Any?,
    private val kind: Int
) {
    /**
     * Takes extra before userState and requires userState to be a MutableState, then passes both
     * to the primary constructor in its userState and extra order. The caller still chooses kind.
     */
    constructor(
        items: List<Any?>,
        owner: Any?,
        client: Any?,
        extra: Any?,
        userState: MutableState<*>,
        kind: Int
    ) : this(items, owner, client, userState as Any?, extra, kind)

    /**
     * Fixes kind to 1, storing the paywall view model as owner, the billing client as client and
     * the activity holder as extra, matching the casts in the kind 1 branch.
     */
    constructor(
        items: List<Any?>,
        viewModel: PaywallViewModel,
        userState: MutableState<*>,
        billingClient: ProductBillingClient,
        activityHolder: ActivityHolder
    ) : this(items, viewModel, billingClient, userState as Any?, activityHolder, 1)

    /**
     * Draws the element at index, which must be within items. Only kind 3 uses scope, because
     * animateItem needs LazyItemScope as its receiver.
     */
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val ex = items[index] as RecurrentExercise
                val user = (userState as MutableState<User?>).value
                // The last-item check measures this state's list rather than items, so it is right
                // only when both lists have the same length. A null value throws at the !! below.
                val exercises = (extra as MutableState<List<RecurrentExercise>?>).value
                // true for every item except the last one
                val hasNext = exercises!!.size - 1 != index
                RecurrentExerciseItem(
                    ex,
                    user,
                    owner as ExerciseViewModel,
                    client as ComposeParams,
                    hasNext
                )
            }

            1 -> {
                val item = items[index] as ProductUiItem
                val billingClient = client as ProductBillingClient
                val activityHolder = extra as ActivityHolder
                val viewModel = owner as PaywallViewModel
                // PlanPagerFunction bundles the view model, user state, billing client and
                // activity holder into the single object the product card receives.
                PaywallComposables.renderProductCard(
                    item,
                    PlanPagerFunction(viewModel, userState as MutableState<*>, billingClient, activityHolder)
                )
            }

            2 -> {
                val serving = items[index] as CustomServing
                // Both flags are remembered at this item's place in composition, so they survive
                // recomposition. isVisible is also handed on as dialogVisible, and once it becomes
                // false AnimatedVisibility fades the row out with a spring.
                val isRemoving = remember { mutableStateOf(false) }
                val isVisible = remember { mutableStateOf(true) }
                val viewModel = owner as DatabaseTabViewModel
                val params = client as ComposeParams
                val errorMessage = extra as MutableIntState
                val foodItems = userState as MutableState<*>
                AnimatedVisibility(
                    visible = isVisible.value,
                    exit = fadeOut(animationSpec = spring()),
                    content = {
                        AnimatedVisibilityContent2(
                            index = index,
                            viewModel = viewModel,
                            item = serving,
                            composableParams = params,
                            dialogVisible = isVisible,
                            errorMessage = errorMessage,
                            isRemoving = isRemoving,
                            foodItems = foodItems
                        )
                    }
                )
            }

            3 -> {
                val item = items[index] as RecipeIngredientUiState
                // Every row except the first gets a 1 dp divider above it, inset 20 dp on each
                // side, so dividers appear only between rows.
                if (index != 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .padding(horizontal = 20.dp)
                    ) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .align(Alignment.Center),
                            thickness = 1.dp,
                            color = colorResource(R.color.black_20)
                        )
                    }
                }
                val recipeState = userState as MutableState<RecipeUiState>
                // animateItem is applied only while the state allows it. Otherwise the row uses a
                // plain Modifier and is not animated when the list changes.
                val base = if (recipeState.value.canAnimateFoodItem) {
                    with(scope) { Modifier.animateItem() }
                } else {
                    Modifier
                }
                val state = recipeState.value
                // When isGeassRecipe is set, no row is selected. Otherwise extra holds the
                // selected ingredient's uniqueID as a nullable String, and a row is selected when
                // its uniqueID equals it.
                val selected = if (recipeState.value.isGeassRecipe) false else (extra as String?) == item.uniqueID
                RecipeIngredientRow(
                    vm = owner as RecipeViewModel,
                    modifier = base,
                    index = index,
                    item = item,
                    uiState = state,
                    user = client as User?,
                    isSelected = selected
                )
            }

            else -> {
                // Any kind other than 0 to 3 lands here and draws a 130 by 184 dp photo card for
                // one weight entry.
                val weight = items[index] as WeightImmutable
                val uiState = owner as PhotoViewUIState?
                val comparedUids = uiState?.weightsToCompare?.map { it.uid } ?: emptyList()
                // A null UI state yields an empty list of compared ids, so the card is unselected.
                val isSelected = comparedUids.contains(weight.uid)
                val locale = CountryCodes.localeFor(AppConfig.localeSource)
                // Pattern E d gives the short weekday and day of month in the configured locale,
                // for example Tue 5.
                val textDate = SimpleDateFormat("E d", locale).format(weight.fetchRealRegistrationDate())
                val hasWeight = weight.valueInLbs != null
                val media = client as MetricPreferences?
                val unit = if (media != null && media.isImperialMassVolume()) "lbs" else "kg"
                val weightText = "${weight.valueInLbs} $unit"
                // The alpha starts at 1 on first composition. The effect restarts whenever
                // isSelected changes and animates to 1 when selected or 0.35 when not, so an
                // unselected card fades its icon from 1 to 0.35 on first display.
                val alpha = remember { Animatable(1.0f) }
                LaunchedEffect(isSelected) {
                    alpha.animateTo(if (isSelected) 1.0f else 0.35f)
                }
                // The first card gets 18 dp start and 12 dp end padding, and every later card gets
                // only 12 dp end padding. This leaves an 18 dp lead and 12 dp between cards.
                var base: Modifier = if (index == 0) Modifier.padding(start = 18.dp, end = 12.dp) else Modifier
                if (index >= 1) base = base.then(Modifier.padding(end = 12.dp))
                val onPhotoClick = userState as CaptureLambda
                // Keyed on the callback and the weight, so the click wrapper is rebuilt only when
                // either one changes rather than on every recomposition.
                val clicked = remember(onPhotoClick, weight) {
                    TaggedFunction0(onPhotoClick, weight, 0)
                }
                val mutated = SerializationUtils.clickable(base, clicked)
                Box(modifier = mutated.clip(RoundedCornerShape(16.dp))) {
                    // The selection overlay sits at zIndex 2, above the image and below the eye
                    // icon, badge and date row, which use zIndex 3.
                    if (isSelected) {
                        Box(
                            modifier = Modifier
                                .width(130.dp)
                                .height(184.dp)
                                .zIndex(2.0f)
                                .background(colorResource(2131101388), RoundedCornerShape(16.dp))
                                .clip(RoundedCornerShape(16.dp))
                        )
                    }
                    val imageModifier = Modifier
                        .width(130.dp)
                        .height(184.dp)
                        .clip(RoundedCornerShape(16.dp))
                    val context = extra as Context
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(weight.images.firstOrNull())
                            .crossfade(true)
                            .placeholder(2131232655)
                            .build(),
                        contentDescription = "Photo from gallery",
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop
                    )
                    // The eye icon appears only when the UI state asks for it. Its graphics layer
                    // receives the animated alpha, and selection chooses the open or closed
                    // drawable.
                    if (uiState?.isHideEyeShown == true) {
                        val iconModifier = Modifier
                            .align(Alignment.TopEnd)
                            .zIndex(3.0f)
                            .padding(top = 12.dp, end = 10.dp)
                            .graphicsLayer(GraphicsLayerLambda(alpha, 0))
                        val iconRes =
                            if (isSelected) painterResource(R.drawable.bg_eye_open)
                            else painterResource(R.drawable.bg_eye_closed)
                        Image(painter = iconRes, contentDescription = "", modifier = iconModifier)
                    }
                    // The weight badge appears only when valueInLbs is non-null and value is not
                    // 0.0.
                    if (hasWeight && weight.value != 0.0) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .zIndex(3.0f)
                                .padding(start = 10.dp, top = 10.dp)
                        ) {
                            BasicText(
                                text = weightText,
                                modifier = Modifier
                                    .background(colorResource(2131101390), RoundedCornerShape(100.dp))
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                                style = LocalTextStyle.current.copy(
                                    color = colorResource(2131101755),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(2131296259))
                                )
                            )
                        }
                    }
                    // The date row sits at the card's bottom start: an icon, a 5 dp gap, then the
                    // formatted date.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .zIndex(3.0f)
                            .padding(start = 10.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_progress_padding_vertical),
                            contentDescription = "",
                            modifier = Modifier
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        BasicText(
                            text = textDate,
                            style = LocalTextStyle.current.copy(
                                color = colorResource(2131101755),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(2131296259))
                            )
                        )
                    }
                }
            }
        }
    }
}
