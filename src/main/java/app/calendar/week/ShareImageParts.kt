package app.calendar.week

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.R
import app.share.ShareImageMetrics
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/** The settings file of the app's preferences, as the share-as-image preview reads its pinch-hint flag. */
val AppPreferences.sharedPreferences: SharedPreferences get() = prefs

/** The pinch hint over the share-as-image preview: shown for a while, then marked as shown so it never comes back. */
@Composable
fun ShareImagePinchHint(params: ComposeParams) {
    val isVisible = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        delay(3000)
        isVisible.value = false
        params.sharedPreferencesDraleto?.setIsShareAsImagePinchShown(true)
    }
    if (isVisible.value) Image(painterResource(R.drawable.dr_draleto_pinching), "pinch", Modifier.padding(8.dp))
}

/**
 * The share-as-image preview's view: the chosen picture ([uriState]) [imageWidthPx] wide in a frame at
 * most [maxWidthPx] wide. The picture's view goes into [firstViewRef] (what is shared), the frame into
 * [secondViewRef] (where a failure is told), and the picture's height into [imageHeight].
 */
class ShareImageViewFactory(
    private val context: Context,
    private val params: ComposeParams,
    private val uriState: MutableState<Uri?>?,
    private val imageWidthPx: Int,
    private val firstViewRef: Ref.ObjectRef<MutableState<View?>>,
    private val maxWidthPx: Int,
    private val imageHeight: Ref.IntRef,
    private val secondViewRef: Ref.ObjectRef<MutableState<View?>>,
) : (Context) -> View {
    override fun invoke(viewContext: Context): View {
        val frame = FrameLayout(viewContext)
        frame.layoutParams = ViewGroup.LayoutParams(maxWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
        val image = ImageView(viewContext)
        image.adjustViewBounds = true
        uriState?.value?.let { image.setImageURI(it) }
        frame.addView(image, FrameLayout.LayoutParams(imageWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT))
        image.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> imageHeight.element = view.height }
        firstViewRef.element.value = image
        secondViewRef.element.value = frame
        return frame
    }
}

/** The share-as-image preview's bottom bar: the share of the picture ([view]) when [showActions]. */
@Composable
fun ShareImageBottomBar(view: View?, parentView: View?, metrics: ShareImageMetrics, params: ComposeParams, modifier: Modifier, showActions: Boolean) {
    Box(modifier) {
        if (showActions && metrics.height >= 0) ShareActionButtons(params, null, view, parentView, false)
    }
}
