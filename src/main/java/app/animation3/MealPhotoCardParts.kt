package app.animation3

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.flags.ExerciseViewModel
import app.data.preferences.AppPreferences
import app.feature.common.AbstractFormatEncoder
import app.feature.common.MealCard
import app.planner2.MealCardState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The meal's card over its photo (MealCardSurface, while its buttons show): [title] above the card,
 * the card ([MealCard]: the meal's name and target energy in the user's unit) at [colorData], the
 * card's place on the photo, sized by [widthRatio] and [heightRatio]; bordered when [isChecked],
 * dimmed unless [isenabled].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AbstractFormatEncoder.Companion.MealCardView(
    meal: Meal,
    isChecked: Boolean,
    title: String?,
    viewModel: ExerciseViewModel,
    context: Context,
    composeParams: ComposeParams,
    widthRatio: Float,
    heightRatio: Float,
    colorData: Offset,
    navController: NavController,
    colorDataBar: Pair<*, *>?,
    photosLoaded: Boolean,
    loggedInUser: User,
    modifier: Modifier,
    isenabled: Boolean,
) {
    Column(modifier = modifier) {
        title?.let { Text(text = it) }
        MealCard(
            meal, isenabled, loggedInUser.preferences?.metricPreferences?.fetchUnitOfCalorieToShow() ?: "kcal", context, colorData.x, colorData.y, 0f to 0f, loggedInUser,
            Modifier.graphicsLayer {
                scaleX = widthRatio
                scaleY = heightRatio
            },
            isChecked,
        )
    }
}

/**
 * The hint animation over the meal photo (MealCardSurface shows it while the preference
 * SHOW_MOVE_ANIMATION_IN_MEAL_PHOTO is true): plays once, then stores the preference as false so
 * the hint is not shown again.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AbstractFormatEncoder.Companion.LottieSuccessAnimation(
    modifier: Modifier,
    sharedPreferencesDraleto: AppPreferences,
    viewModel: ExerciseViewModel,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_complete))
    val progress by animateLottieCompositionAsState(composition, iterations = 1)
    val played = composition != null && progress == 1f
    LaunchedEffect(played) {
        if (played) sharedPreferencesDraleto.preferences.edit().putBoolean("SHOW_MOVE_ANIMATION_IN_MEAL_PHOTO", false).apply()
    }
    LottieAnimation(composition = composition, progress = { progress }, modifier = modifier)
}

/** What the meal photo card's creator holds of the card (PelneTecComposeFactory's mutableRef); no file reads a member of it. */
class AnimatedMealCard

/**
 * The meal photo card PelneTecComposeFactory hosts in its ComposeView: the downloaded photo
 * ([pelneTecBitmap]) with [firstLabel] and [secondLabel] over it and, while [isCardMealVisible], the
 * meal's card ([MealCard]: its name and target energy in [kcalToShow]) at [offset] and
 * [translationXandY], scaled by [scale] and turned by [rotation] (the factory passes its view's own rotation), bordered when [isHighlighted] and
 * dimmed while the user is scaling it ([scaleIsChanging]).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun PelneTecMealCard(
    pelneTecBitmap: MutableState<Bitmap?>,
    isCardMealVisible: MutableState<Boolean>,
    offset: MutableState<Offset>,
    translationXandY: MutableState<Pair<Float, Float>>,
    scaleIsChanging: MutableState<Boolean>,
    scale: MutableFloatState,
    rotation: Float,
    settings: ExerciseViewModel,
    sharedPreferencesDraleto: AppPreferences,
    context: Context,
    composeParams: ComposeParams,
    user: User,
    meal: Meal,
    firstLabel: String?,
    secondLabel: String?,
    kcalToShow: String,
    mutableRef: Ref.ObjectRef<AnimatedMealCard?>,
    state: MealCardState,
    coroutineScope: CoroutineScope,
    isCompact: Boolean,
    isHighlighted: Boolean,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        pelneTecBitmap.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.meal_image_for_the_card),
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.align(Alignment.TopStart).padding(12.dp)) {
            firstLabel?.let { Text(text = it) }
            secondLabel?.let { Text(text = it) }
        }
        if (isCardMealVisible.value) {
            MealCard(
                meal, !scaleIsChanging.value, kcalToShow, context, offset.value.x, offset.value.y, translationXandY.value, user,
                Modifier.align(Alignment.Center).graphicsLayer {
                    scaleX = scale.floatValue
                    scaleY = scale.floatValue
                    rotationZ = rotation
                },
                isHighlighted,
            )
        }
    }
}
