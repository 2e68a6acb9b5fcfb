package app.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The scanner's state shared through the activity (BarcodeScanFragment takes it by
 * activityViewModels), with only what the scanner reads and writes. No other screen sets or
 * observes these values yet.
 */
class ScanSharedViewModel : ViewModel() {

    /** The main screen's bottom navigation height in pixels, when known. */
    val bottomNavHeight = MutableLiveData<Int>()

    /** The foods scanned so far for the recipe being created. */
    val scannedFoods = mutableListOf<Food>()

    /** The log origin (opened from the log or not) the shared scanner flags are meant for. */
    var expectedIsFromLog: Boolean = false

    /** The number on the scanner's badge; the scanner resets it to 0 when its view is created. */
    val badgeCount = Counter()

    private val _isScannerOpen = MutableStateFlow(false)

    /** Whether the scanner is open. */
    val isScannerOpen: StateFlow<Boolean> get() = _isScannerOpen

    /** A scanner refresh request, posted each time the scanner's view is created or destroyed. */
    val scannerRefresh = MutableLiveData<Boolean>()

    fun setScannerOpen(open: Boolean) {
        _isScannerOpen.value = open
    }

    fun refreshScannerState(refresh: Boolean) {
        scannerRefresh.postValue(refresh)
    }

    // ---- Camera requests (what the scanner's camera collector, CameraDebugCollector, handles) -----
    // Each holds a pending request and is cleared (null) by the scanner once handled; null until a
    // request is posted (no poster in the tree yet).

    /** A message the scanner shows once in a snackbar. */
    val snackbarMessage = MutableLiveData<String?>()

    /** A request to pause (true: resume first) and restart the camera. */
    val forcePauseCamera = MutableLiveData<Boolean?>()

    /** A bottom sheet over the scanner paused the camera (the scanner restarts it once visible). */
    val pauseCameraBottomSheet = MutableLiveData<Boolean?>()

    /** That bottom sheet closed. */
    val closeCameraBottomSheet = MutableLiveData<Boolean?>()

    /** Another bottom sheet over the scanner paused the camera. */
    val pauseCameraOtherBottomSheet = MutableLiveData<Boolean?>()

    /** That other bottom sheet closed. */
    val closeCameraOtherBottomSheet = MutableLiveData<Boolean?>()

    /** A request to restart the camera. */
    val refreshCamera = MutableLiveData<Boolean?>()

    fun setSnackbarMessage(message: String?) {
        snackbarMessage.value = message
    }

    fun setForcePauseCamera(pause: Boolean?) {
        forcePauseCamera.value = pause
        if (pause != null) _flagState.value = pause
    }

    /** The snackbar message ([snackbarMessage]) as a flow, for the scanner's collector (StartCollectorSuspend). */
    val eventState: kotlinx.coroutines.flow.Flow<String?> get() = snackbarMessage.asFlow()

    private val _flagState = MutableStateFlow(false)

    /** The last camera pause request ([setForcePauseCamera]) as a state flow, for CollectWithLifecycleSuspend. */
    val flagState: StateFlow<Boolean> get() = _flagState

    // ---- Screen states (app.animation2.BarcodeUiState), one flow per collector that reads it ----------

    val firstFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.animation2.BarcodeUiState>(extraBufferCapacity = 1)
    val secondFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.animation2.BarcodeUiState>(extraBufferCapacity = 1)
    val thirdFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.animation2.BarcodeUiState>(extraBufferCapacity = 1)
    val fourthFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.animation2.BarcodeUiState>(extraBufferCapacity = 1)
    val lifecycleFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.animation2.BarcodeUiState>(extraBufferCapacity = 1)

    /** A count held as a state flow and set with [update]. */
    class Counter {
        private val _value = MutableStateFlow(0)
        val value: StateFlow<Int> get() = _value

        fun update(count: Int) {
            _value.value = count
        }
    }
}
