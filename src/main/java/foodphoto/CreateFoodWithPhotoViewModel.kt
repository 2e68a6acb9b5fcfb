package foodphoto

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import results.ScanStatus

/**
 * Steps of the create-food-with-photo screen: a photo of the package's front (name and brand),
 * then of the nutrition label, then the barcode. The current step is [currentStep]; the screen
 * moves forward as each scan succeeds and back through setStep.
 */
class CreateFoodWithPhotoViewModel(
    application: Application,
    private val scanner: FoodPhotoScanner
) : AndroidViewModel(application) {

    /** STEP_TAKE_NAME_AND_BRAND, STEP_NUTRITIONAL_LABEL or STEP_BARCODE. */
    val currentStep = MutableLiveData(STEP_TAKE_NAME_AND_BRAND)

    /** The photo just taken with the screen's camera. */
    val photoUri = MutableLiveData<Uri?>()

    /** A photo picked from the gallery instead of taken. */
    val photoLiveData = MutableLiveData<Uri>()

    /** What the package-front photo showed; null until it was read. */
    val packageResult = MutableLiveData<ScanFoodFrontPackageWithImage?>()

    /** True while the package-front photo is being read. */
    val isPackageLoading = MutableLiveData(false)

    /** The nutrition-label scan: running, its result, or nothing. */
    val scanResult = MutableLiveData(ScanStatus(false, null))

    /** The running nutrition-label scan, if any; cancelled when the user goes back. */
    var scanJob: Job? = null

    /** The barcode read in the barcode step; null until one was found or after it was reset. */
    val barcode = MutableLiveData<String?>()

    /** Message of the last failed scan, shown once by the screen. */
    val errorMessage = MutableLiveData<String?>()

    fun setStep(step: String) {
        currentStep.value = step
    }

    /** Reads the package-front photo; on success the screen goes on to the label step. */
    fun scanPackage(uri: Uri) {
        isPackageLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = scanner.scanPackage(getApplication(), uri, Locale.getDefault().language)) {
                is Response.Success -> {
                    packageResult.postValue(response.data)
                    currentStep.postValue(STEP_NUTRITIONAL_LABEL)
                }
                is Response.Error -> errorMessage.postValue(response.errorMessage.ifEmpty { response.failure.toString() })
            }
            isPackageLoading.postValue(false)
        }
    }

    /**
     * Reads the nutrition-label photo. A scan started before is cancelled first; on success the
     * screen goes on to the barcode step.
     */
    fun preprocessNutritionalInfo(uri: Uri) {
        scanJob?.cancel()
        scanResult.value = ScanStatus(true, null)
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            when (val response = scanner.scanLabel(getApplication(), uri, Locale.getDefault().language)) {
                is Response.Success -> {
                    scanResult.postValue(ScanStatus(false, response.data))
                    currentStep.postValue(STEP_BARCODE)
                }
                is Response.Error -> {
                    scanResult.postValue(ScanStatus(false, null))
                    errorMessage.postValue(response.errorMessage.ifEmpty { response.failure.toString() })
                }
            }
        }
    }

    /** Stops a running label scan and forgets its result. */
    fun cancelPreprocessNutritionalInfo() {
        scanJob?.cancel()
        scanJob = null
        scanResult.value = ScanStatus(false, null)
    }

    fun setBarcode(value: String) {
        barcode.value = value
    }

    /** Forgets the barcode read, so the barcode step starts again. */
    fun resetBarcodeStep() {
        barcode.value = null
    }

    /** Forgets what the barcode step found, before going back to the label step. */
    fun clear() {
        resetBarcodeStep()
        errorMessage.value = null
    }

    companion object {
        const val STEP_TAKE_NAME_AND_BRAND = "STEP_TAKE_NAME_AND_BRAND"
        const val STEP_NUTRITIONAL_LABEL = "STEP_NUTRITIONAL_LABEL"
        const val STEP_BARCODE = "STEP_BARCODE"
    }
}
