package app.animation2

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/*
 * The small classes BarcodeScanFragment hands its lazies, launchers, listeners and observers to, each
 * dispatching on the index the fragment passes.
 */

/**
 * The scanner's lazily read settings: 0 the device has autofocus, 1 it has a flash (torch), 2 opened
 * to create a recipe ("ARGS_IS_CREATE_RECIPE"), 3 opened from the log ("ARGS_IS_FROM_LOG_ITEM", the
 * key the food list it opens takes), 4 the text-to-food (Tallaria) mode ("ARGS_IS_TALLARIA_MODE"),
 * 5 a fixed bottom margin ("ARGS_HAS_FIXED_BOTTOM_MARGIN"), 6 opened from the plan
 * ("ARGS_IS_FROM_PLAN"), 7 the display service, 8 the meal it logs into ("ARGS_MEAL"), 9 opened from
 * the favourites ("IS_FROM_FAVORITES", as the food list takes it); 13 is the confirmation's accept
 * button, which closes the scanner.
 */
class BarcodeScanProvider(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val args = fragment.arguments
        return when (kind) {
            0 -> fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)
            1 -> fragment.requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            2 -> args?.getBoolean("ARGS_IS_CREATE_RECIPE", false) ?: false
            3 -> args?.getBoolean("ARGS_IS_FROM_LOG_ITEM", false) ?: false
            4 -> args?.getBoolean("ARGS_IS_TALLARIA_MODE", false) ?: false
            5 -> args?.getBoolean("ARGS_HAS_FIXED_BOTTOM_MARGIN", false) ?: false
            6 -> args?.getBoolean("ARGS_IS_FROM_PLAN", false) ?: false
            7 -> fragment.requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            8 -> args?.getSerializable("ARGS_MEAL") as Meal?
            9 -> args?.getBoolean("IS_FROM_FAVORITES", false) ?: false
            13 -> fragment.safeDismissFragment()
            else -> throw IllegalArgumentException("BarcodeScanProvider kind $kind")
        }
    }
}

/** Closes the scanner when it is still added, also after its state was saved. */
fun BarcodeScanFragment.safeDismissFragment() {
    if (!isAdded) return
    if (isStateSaved) dismissAllowingStateLoss() else dismiss()
}

/**
 * The scanner's launcher results (0 camera permission: the camera shows when granted, else the
 * scanner closes; 1 gallery permission: the picker opens when granted; 2 the document picker, 4 a
 * media result and 5 the photo picker: the picked image is analysed; 3 a result that only resumes
 * scanning) and, as 6, its compose bar's window insets (the bar sits above the navigation bar).
 */
class BarcodeScanCallbacks<T>(
    private val fragment: BarcodeScanFragment,
    private val index: Int,
) : ActivityResultCallback<T>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: T) {
        when (index) {
            0 -> if (result == true) fragment.showCameraLayout() else fragment.safeDismissFragment()
            1 -> if (result == true) fragment.openImagePicker()
            2, 4 -> {
                val uri = (result as ActivityResult?)?.takeIf { it.resultCode == -1 }?.data?.data
                if (uri != null) fragment.handleGalleryPhoto(uri, "gallery")
            }
            3 -> fragment.isPaused = false
            else -> {
                val uri = result as Uri?
                if (uri != null) fragment.handleGalleryPhoto(uri, "gallery")
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottom
            view.layoutParams = it
        }
        return insets
    }
}

/**
 * The scanner's observers and clicks: 0 the plan's state (a new plan leaves nothing held), 1 the
 * product found for a barcode (its foods are shown, else the empty answer goes back), 3 the photo
 * option, 4 the barcode option, 5 clearing the foods picked for the recipe.
 */
class BarcodeScanActions(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.isPaused = false
            1 -> {
                val response = value as SearchProductByBarcodeResponse? ?: return
                val foods = response.food
                if (!foods.isNullOrEmpty()) {
                    fragment.showScannedFoods(response.barcode, foods, false)
                } else {
                    fragment.returnBarcodeResult(response)
                }
            }
            3 -> selectMode(barcode = false)
            4 -> selectMode(barcode = true)
            else -> {
                fragment.scanViewModel.scannedFoods.clear()
                fragment.binding?.ivClearSelection?.visibility = View.GONE
            }
        }
    }

    private fun selectMode(barcode: Boolean) {
        if (fragment.isBarcodeSelected == barcode) return
        fragment.isBarcodeSelected = barcode
        fragment.resetOptionTints()
        if (barcode) {
            fragment.showEditModeLayout()
            fragment.showFlashOn()
        } else {
            fragment.showScanModeLayout()
            fragment.showFlashOff()
        }
        fragment.barcodeViewModel.updateScanMode(barcode)
        fragment.showCameraLayout(false, false)
    }
}

/**
 * The scanner's fragment results: 0 a test insert was made (scanning resumes), 1 a dismiss request
 * and 2 the food list added from the log (the scanner closes).
 */
class FragmentResultHandler(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> fragment.isPaused = false
            else -> fragment.safeDismissFragment()
        }
    }
}

/** A click listener that takes the click and does nothing with it (so it reaches no view below). */
class ConsumingClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = Unit
}

/** Work posted to the preview once it is laid out: 0 shows the capture buttons. */
class BarcodeScanRunnable(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        fragment.setupCaptureButtons()
    }
}

/** Keeps the camera's use cases turned with the display (a display change turns the device). */
class BarcodeDisplayListener(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit

    override fun onDisplayRemoved(displayId: Int) = Unit

    override fun onDisplayChanged(displayId: Int) {
        val display = fragment.view?.display ?: return
        if (display.displayId != displayId) return
        fragment.imageAnalyzer?.targetRotation = display.rotation
        fragment.cameraController?.targetRotation = display.rotation
    }
}

/**
 * Once the camera provider is ready: binds the preview, the photo capture and the barcode analysis
 * (each code ML Kit reads goes to the barcode view model while scanning is not held) to the view's
 * lifecycle.
 */
class CameraProviderReadyListener(
    private val fragment: BarcodeScanFragment,
    private val isShowingRollBack: Boolean,
    private val isShowingScanCloseCircle: Boolean,
) : Runnable {
    override fun run() {
        if (fragment.binding == null || !fragment.isAdded) return
        val provider: ProcessCameraProvider = fragment.cameraProviderFuture?.get() ?: return
        val preview = Preview.Builder().build().also { it.surfaceProvider = fragment.previewView?.surfaceProvider }
        val capture = ImageCapture.Builder().build()
        val scanner = BarcodeScanning.getClient()
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(fragment.executor ?: return) { proxy ->
            val mediaImage = proxy.image
            if (mediaImage == null || fragment.isPaused || !fragment.isBarcodeSelected) {
                proxy.close()
                return@setAnalyzer
            }
            scanner.process(InputImage.fromMediaImage(mediaImage, proxy.imageInfo.rotationDegrees))
                .addOnSuccessListener { codes ->
                    codes.firstNotNullOfOrNull { it.rawValue }?.let { fragment.barcodeViewModel.onBarcodeRead(it) }
                }
                .addOnCompleteListener { proxy.close() }
        }
        provider.unbindAll()
        fragment.camera = provider.bindToLifecycle(fragment.viewLifecycleOwner, fragment.cameraSelector, preview, capture, analysis)
        fragment.cameraInfo = fragment.camera?.cameraInfo
        fragment.preview = preview
        fragment.imageAnalyzer = analysis
        fragment.cameraController = capture
        fragment.scanHelper = scanner
        fragment.isCameraReady = true
        if (!isShowingRollBack) fragment.setupCaptureButtons()
    }
}

/** The scanner's start in its barcode view model's scope: a code taken but not yet answered is looked up again. */
class BarcodeViewModelInitJob(
    private val viewModel: barcode.BarcodeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.getProductByBarcode()
    }
}

/**
 * The scanner's compose content in compiled form (the form b1.c_2 takes); kind 1 is the new-scan
 * badge: the scanner's badge count while it is above zero.
 */
class BarcodeScanComposeContent(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val count = fragment.scanViewModel.badgeCount.value.collectAsState().value
        if (count > 0) {
            Badge { Text(count.toString()) }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed, content)
    }
}
