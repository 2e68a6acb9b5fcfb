/*
 * Composes a meal card: a cropped, full-width photo with the meal card view and a success
 * animation on top of it, each shown only when its state or preference allows. The photo comes
 * from the URI string when one is given, and otherwise from the bitmap held in photoState. When
 * neither exists but an image URL does, a background load starts instead and nothing is drawn in
 * this pass. Most parameters are passed straight through to MealCardView, and the composable
 * writes the current context into the shared currentContext reference.
 */
package app.animation3

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.analytics.flags.ExerciseViewModel
import app.data.preferences.AppPreferences
import app.feature.common.AbstractFormatEncoder
import app.ui.helpers2.ModifierDefaults as AppUiHelpers
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import T0.*
import androidx.compose.runtime.MutableFloatState

@Composable
fun MealCardSurface(
    photoState: MutableState<Bitmap?>,
    imageUrl: String?,
    photoUri: String?,
    scope: CoroutineScope,
    context: Context,
    meal: Meal,
    isChecked: Boolean,
    title: String?,
    viewModel: ExerciseViewModel,
    composeParams: ComposeParams,
    navController: androidx.navigation.NavController,
    loggedInUser: User,
    isenabled: Boolean,
    currentContext: Ref.ObjectRef<Context>,
    sharedPreferencesDraleto: AppPreferences,
    showButtonsState: MutableState<Boolean>,
    widthRatioState: MutableFloatState,
    heightObservableState: MutableFloatState,
    colorState: MutableState<n1.b_2>,
    mealBitmap: MutableState<Pair<*, *>?>,
    photosLoaded: MutableState<Boolean>,
) {
    // Children are stacked in the order written, so the card view and the animation are drawn over
    // the image. The box scope also provides the align modifier used on them.
    BoxWithConstraints(modifier = AppUiHelpers.withEmptyDefaults(modifier = Modifier.fillMaxWidth(1f))) {
        // For example, a null photoState with imageUrl set and photoUri null takes this branch. If
        // photoUri is set, the else branch runs even when there is no bitmap and no URL.
        if (photoState.value == null && imageUrl != null && photoUri == null) {
            // The result goes to composeParams.pelneTecBitmap, not to photoState, and a failed
            // load is ignored.
            loadBitmap(
                scope = scope,
                context = context,
                imageUrl = imageUrl,
                onBitmapLoaded = { bitmap -> composeParams.pelneTecBitmap = bitmap },
                onError = {},
            )
        } else {
            // A URI takes precedence over a bitmap already held in photoState.
            val request = if (photoUri != null) {
                ImageRequest.Builder(context)
                    .data(Uri.parse(photoUri))
                    .allowHardware(false) // Disable hardware bitmaps.
                    .crossfade(true)
                    .build()
            } else {
                // photoState.value can still be null here, when both imageUrl and photoUri are
                // null.
                ImageRequest.Builder(context)
                    .data(photoState.value)
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = stringResource(id = R.string.meal_image_for_the_card),
                modifier = Modifier.fillMaxWidth(1f),
                contentScale = ContentScale.Crop
            )
            val mealW = photoState.value?.width ?: 1
            val mealH = photoState.value?.height ?: 1

            val cardW = 1 * 0.62f
            println("card width -> $cardW")
            // Reading the state's value here makes the card view appear or disappear as
            // showButtonsState changes.
            if (showButtonsState.value) {
                AbstractFormatEncoder.MealCardView(
                    meal = meal,
                    isChecked = isChecked,
                    title = title,
                    viewModel = viewModel,
                    context = context,
                    composeParams = composeParams,
                    widthRatio = widthRatioState.i(),
                    heightRatio = heightObservableState.i(),
                    colorData = colorState.value,
                    navController = navController,
                    colorDataBar = mealBitmap.value,
                    photosLoaded = photosLoaded.value,
                    loggedInUser = loggedInUser,
                    modifier = Modifier
                        .align(Alignment.Center),
                    isenabled = isenabled,
                )
            }
            // This is set on each composition of this branch, so holders of the reference see the
            // context of the latest composition.
            currentContext.element = LocalContext.current
            // A missing key counts as true, so the animation shows unless the preference was saved
            // as false.
            if (sharedPreferencesDraleto.preferences.getBoolean("SHOW_MOVE_ANIMATION_IN_MEAL_PHOTO", true)) {
                AbstractFormatEncoder.LottieSuccessAnimation(
                    modifier = Modifier.align(Alignment.Center),
                    sharedPreferencesDraleto = sharedPreferencesDraleto,
                    viewModel = viewModel
                )
            }
        }
    }
}
