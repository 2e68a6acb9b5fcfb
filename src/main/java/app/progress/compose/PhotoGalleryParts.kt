package app.progress.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import app.progress.ProgressTrackerViewModel
import modifiers.noRippleClickable
import java.time.YearMonth

/** Whether the photo gallery sheet (PackagePhotosSheet) is shown. */
enum class PhotoSheetStatus { OPEN, CLOSED }

/** The photo gallery's state (the sheet, the selection mode with its picked photos, the route) is the photo view's state. */
typealias WeightUiState = PhotoViewUIState

/** The compare screen's state (ProgressScreen): one photo shown alone, or the two picked photos. */
data class PhotoComparisonState(
    val selectedWeight: WeightImmutable? = null,
    val weights: List<WeightImmutable>? = null,
    val hiddenItems: Set<String> = emptySet(),
)

/** A row of the photo's dropdown: a label shown over the photo ([isChecked]) or hidden. */
data class DropdownItem(val id: String, val isChecked: Boolean, val title: String)

/** The weight in the user's mass unit, two decimals (the property form the compare cards read). */
val WeightImmutable.valueInLbs: String? get() = getValueInLbs()

/** Whether masses are shown in pounds (the property form the compare cards read). */
val MetricPreferences.isImperialMassVolume: Boolean get() = isImperialMassVolume()

/** Months of the gallery, newest first. */
class PhotoMonthComparator : Comparator<YearMonth> {
    override fun compare(a: YearMonth, b: YearMonth): Int = b.compareTo(a)
}

/** Routes of the gallery sheet's own nav host. */
object PhotoSheetRoutes {
    const val PHOTOS = "photos"
    const val COMPARE = "compare"
}

/**
 * The extra navigator the gallery sheet's controller is built with (rememberNavController(PhotoSheetNavigator)): a
 * new one each time the sheet is shown, since a navigator belongs to one controller.
 */
val PhotoSheetNavigator: Navigator<NavDestination>
    @Composable get() = remember { PhotoSheetBackStackNavigator() }

/** The gallery sheet's extra navigator: its routes are the nav host's composable destinations, so it only keeps the back stack it is given. */
@Navigator.Name("photoSheet")
class PhotoSheetBackStackNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination = NavDestination(this)
}

/** One photo of a month's row: the check-in's first photo with its weight; a picked photo is outlined. */
@Composable
fun PhotoItem(
    weight: WeightImmutable,
    weightState: WeightUiState?,
    preferences: MetricPreferences?,
    onClick: (WeightImmutable) -> Unit,
    context: Context,
) {
    val selected = weightState?.isSelecting == true && weightState.selectedPhotos.any { it.uid == weight.uid }
    val unit = if (preferences?.isImperialMassVolume == true) "lbs" else "kg"
    Box(
        modifier = Modifier
            .padding(start = 18.dp)
            .size(110.dp, 150.dp)
            .clip(RoundedCornerShape(16.dp))
            .then(if (selected) Modifier.border(3.dp, colorResource(2131099915), RoundedCornerShape(16.dp)) else Modifier)
            .noRippleClickable { onClick(weight) }
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(weight.images.firstOrNull()).crossfade(true).build(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        BasicText(
            text = "${weight.getValueInLbs() ?: ""} $unit",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp)
                .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(100))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = TextStyle(color = Color.White, fontSize = 12.sp),
        )
    }
}

/** A compared photo: the image of [request], reporting its size and when it has loaded. */
@Composable
fun GalleryPhoto(
    modifier: Modifier,
    request: ImageRequest?,
    contentDescription: String,
    isRenderFullScreen: Boolean,
    onSizeChanged: (IntSize) -> Unit,
    onLoaded: () -> Unit,
) {
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier.then(if (isRenderFullScreen) Modifier.fillMaxSize() else Modifier).onSizeChanged(onSizeChanged),
        onSuccess = { onLoaded() },
        contentScale = ContentScale.Crop,
    )
}

/** Shares the two compared photos with their data (the compare share screen). */
fun shareComparison(
    context: Context,
    first: WeightImmutable?,
    second: WeightImmutable?,
    firstMeasure: ZalreTecImmutable?,
    secondMeasure: ZalreTecImmutable?,
) {
    context.startActivity(createPhotoCompareIntent(context, first, second, firstMeasure, secondMeasure))
}

/**
 * The gallery sheet's pages: the photos by month and the compare screen the view model's
 * navigation target (or a tapped photo) opens.
 */
@Composable
fun PhotoSheetContent(
    navController: NavHostController,
    months: List<PhotoViewItem>?,
    progressVm: ProgressTrackerViewModel,
    weightState: State<WeightUiState?>,
) {
    Column(Modifier.fillMaxSize()) {
        NavHost(navController, startDestination = PhotoSheetRoutes.PHOTOS) {
            composable(PhotoSheetRoutes.PHOTOS) {
                PackagePhotosScreen(
                    months,
                    onBack = { progressVm.closePhotoSheet(weightState.value) },
                    onPhoto = {
                        if (weightState.value?.isSelecting != true) navController.navigate(PhotoSheetRoutes.COMPARE)
                    },
                )
            }
            composable(PhotoSheetRoutes.COMPARE) {
                ProgressScreen(
                    onBack = { progressVm.onCompareClosed(weightState.value); navController.popBackStack() },
                    onActionListener = { progressVm.onCompareClosed(weightState.value); navController.popBackStack() },
                )
            }
        }
    }
}
