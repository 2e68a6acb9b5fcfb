package barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * View model of the barcode scanner (BarcodeActivity and its BarcodeFragment, shared at activity
 * scope). The camera analyzer hands every code it reads to [onBarcodeRead]; a code read in
 * `requestCodeLimit` frames is looked up once in the food collection, and the answer is published
 * on [searchResults] and [productResult].
 *
 * The activity's intent extras reach [savedStateHandle]: `ARGS_BARCODE` is a code a log item hands
 * in to be looked up without scanning ([lufDetailValue]).
 */
class BarcodeViewModel(
    private val mealsServices: MealsServices,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The lookup of a code handed in through the intent, collected by the scanner screen. */
    val searchBarcodeFromIntentUseCase = SearchBarcodeUseCase(mealsServices)

    /** The code last taken for a lookup; the screen puts it into its result and then clears it. */
    var lastBarcode: String? = null

    /** The code handed in by the launching log item, or "" when the scanner was opened to scan. */
    val lufDetailValue: String
        get() = savedStateHandle.get<String>(ARGS_BARCODE).orEmpty()

    private val _scannedBarcode = MutableLiveData<String>()

    /** Every code the camera reads, in the order read (the same code repeats frame after frame). */
    val scannedBarcode: LiveData<String> = _scannedBarcode

    private val _productResult = MutableLiveData<SearchProductByBarcodeResponse?>()

    /** The answer of the last lookup; null before any. */
    val productResult: LiveData<SearchProductByBarcodeResponse?> = _productResult

    private val _searchResults = MutableSharedFlow<SearchProductByBarcodeResponse>(extraBufferCapacity = 1)

    /** Each lookup's answer as it arrives. */
    val searchResults: SharedFlow<SearchProductByBarcodeResponse> = _searchResults

    private val _isLoading = MutableLiveData(false)

    /** True while a lookup runs. */
    val isLoading: LiveData<Boolean> = _isLoading

    /** The answer of the last lookup was meant for the recipes sheet (it was open when scanning). */
    var isForRecipesSheet = false
        private set

    /** How many frames read each code since the last lookup. */
    private val readCounts = HashMap<String, Int>()
    private var isSearching = false

    /** Called by the analyzer for each code read in a frame (on the main thread). */
    fun onBarcodeRead(rawValue: String) {
        if (rawValue.isBlank()) return
        _scannedBarcode.value = rawValue
    }

    /**
     * Starts the screen's session: a code that was taken but whose answer the screen has not used
     * yet (after a configuration change) is handed to the observers again, so it is looked up anew.
     */
    fun getProductByBarcode() {
        readCounts.clear()
        isSearching = false
        val pending = lastBarcode
        if (pending != null && _productResult.value?.barcode != pending) {
            _scannedBarcode.value = pending
        }
    }

    /**
     * Counts one read of [barcode]; once it has been read [requestCodeLimit] times (and no lookup
     * runs), the counts start over and the code is looked up. [recipesBottomSheet] tells whether the
     * recipes sheet was open (a Boolean, or a LiveData holding one).
     */
    suspend fun searchProductByBarcode(
        barcode: String,
        searchByCountry: Boolean,
        requestCodeLimit: Int,
        recipesBottomSheet: Any?,
    ): SearchProductByBarcodeResponse? {
        if (isSearching) return null
        val count = (readCounts[barcode] ?: 0) + 1
        readCounts[barcode] = count
        if (count < requestCodeLimit) return null
        readCounts.clear()
        isSearching = true
        lastBarcode = barcode
        isForRecipesSheet = when (recipesBottomSheet) {
            is Boolean -> recipesBottomSheet
            is LiveData<*> -> recipesBottomSheet.value == true
            else -> false
        }
        _isLoading.value = true
        return try {
            val response = searchBarcodeFromIntentUseCase.lookUp(barcode, searchByCountry)
            _productResult.value = response
            _searchResults.emit(response)
            response
        } finally {
            _isLoading.value = false
            isSearching = false
        }
    }

    /**
     * Looks [barcode] up right away for the scan dialog, which counts reads itself
     * (BarcodeResultHandler2): the answer, or null when the lookup failed.
     */
    fun getFoodByBarcode(barcode: String, searchByCountry: Boolean): LiveData<SearchProductByBarcodeResponse?> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            lastBarcode = barcode
            val response = try {
                searchBarcodeFromIntentUseCase.lookUp(barcode, searchByCountry)
            } catch (e: Exception) {
                null
            }
            _productResult.postValue(response)
            emit(response)
        }

    /** Looks [barcode] up right away (no read counting), for screens that count reads themselves. */
    fun search(barcode: String, searchByCountry: Boolean): LiveData<Response<SearchProductByBarcodeResponse>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            lastBarcode = barcode
            try {
                val response = searchBarcodeFromIntentUseCase.lookUp(barcode, searchByCountry)
                _productResult.postValue(response)
                emit(Response.Success(response))
            } catch (e: Exception) {
                emit(Response.Error(e))
            }
        }

    /**
     * Sends a product the user described (FoodScanFragment's form: name, brand, portion,
     * nutrients, the barcode read) to the uploaded products; true once it is stored.
     */
    fun uploadProduct(product: Map<String, Any>): LiveData<Response<Boolean>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val data = HashMap(product)
            lastBarcode?.let { data.putIfAbsent("barcode", it) }
            emit(mealsServices.insertUploadedProduct(data))
        }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    private val _isBarcodeSelected = MutableLiveData<Boolean?>()

    /**
     * The scanner's tab while the activity lives: true on the barcode tab, false on the photo tab,
     * null until the scanner has set one (it then falls back to its stored preference).
     */
    val isBarcodeSelected: LiveData<Boolean?> = _isBarcodeSelected

    /** The scanner switched to the barcode tab ([isBarcode]) or to the photo tab. */
    fun updateScanMode(isBarcode: Boolean) {
        _isBarcodeSelected.value = isBarcode
    }

    companion object {
        /** Intent extra of a code to look up without scanning. */
        const val ARGS_BARCODE = "ARGS_BARCODE"
    }
}
