package search

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.SearchProductByBarcodeResponse
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the food search screens (the database search, the barcode scanner, the foods
 * compared): the signed-in user, whose database language and country the search goes by.
 */
class SearchViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Follows the signed-in auth user, as the home view model does; null with no auth user or
     * when the chain can't be built.
     */
    val userLiveData: LiveData<User?> = userRepository.localDataSource.let { dataSource ->
        try {
            dataSource.authDataSource.getAuthUser().switchMap { firebaseUser ->
                firebaseUser?.let { user -> dataSource.observeUser(user.uid) } ?: MutableLiveData(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MutableLiveData(null)
        }
    }

    /** The user as stored on the device, read by loadInitialData. */
    val currentUser = MutableLiveData<User?>()

    private val _snackbarMessage = MutableStateFlow<String?>(null)

    /** A message the scanner screen shows once as a snackbar; null when none is pending. */
    val snackbarMessage: StateFlow<String?> = _snackbarMessage

    /** Sets the pending scanner message; the screen sets null after showing it. */
    fun setSnackbarMessage(message: String?) {
        _snackbarMessage.value = message
    }

    private val _searchQuery = MutableStateFlow("")

    /**
     * The search field's text, copied in by the search screen's effect (ProgressCopyEffect) as it
     * is typed; empty at first.
     */
    val searchQuery: StateFlow<String> = _searchQuery

    /** Stores the search field's text ([searchQuery]). */
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    private val _forcePauseCamera = MutableStateFlow<Boolean?>(null)

    /**
     * A pending request to restart the scanner's camera preview (true also lets the camera
     * permission be asked again); null when none is pending.
     */
    val forcePauseCamera: StateFlow<Boolean?> = _forcePauseCamera

    /** Sets the pending camera request; the screen sets null after handling it. */
    fun setForcePauseCamera(force: Boolean?) {
        _forcePauseCamera.value = force
    }

    /** Reads the stored user off the main thread into currentUser. */
    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            currentUser.postValue(userRepository.localDataSource.loadUser())
        }
    }

    /** The search was opened from the planner, so its foods go to the plan. */
    var isPlannerMode = false
        private set

    fun setPlannerMode(enabled: Boolean) {
        isPlannerMode = enabled
    }

    /** The barcode scanner is the screen searching. */
    private val _selectedSource = MutableStateFlow<app.locale.SearchSource?>(null)

    /** The search source the barcode screen switched to (the food database, ...), null until one is chosen. */
    val selectedSource: StateFlow<app.locale.SearchSource?> = _selectedSource

    fun selectSource(source: app.locale.SearchSource) {
        _selectedSource.value = source
    }

    var isScannerMode = false
        private set

    fun setScannerMode(enabled: Boolean) {
        isScannerMode = enabled
    }

    private val _scannedId = MutableLiveData<String?>(null)

    /** The id of the barcode answer being shown (a new one per answer); null when none is pending. */
    val scannedId: LiveData<String?> = _scannedId

    private val _navigationEvents = MutableSharedFlow<BarcodeNavigationEvent>(extraBufferCapacity = 8)

    /** Barcode search answers handed back to the scanner screen. */
    val navigationEvents: SharedFlow<BarcodeNavigationEvent> = _navigationEvents

    /**
     * Hands a barcode search answer [response] for the code [message] back to the screen
     * [destinationId] (the scanner by default); [keepAdding] tells it to go on adding foods. A null
     * response clears the pending answer instead.
     */
    fun addBackStackBarcode(
        response: SearchProductByBarcodeResponse?,
        keepAdding: Boolean,
        message: String,
        destinationId: Int = R.id.barcodeFragment,
        isFromMixBottomSheet: Boolean = false,
    ) {
        if (response == null) {
            _scannedId.value = null
            return
        }
        _scannedId.value = UUID.randomUUID().toString()
        _navigationEvents.tryEmit(
            BarcodeNavigationEvent(
                args = BarcodeNavigationArgs(
                    key = destinationId,
                    bundle = bundleOf("ARGS_SEARCH_FOOD_RESPONSE" to response),
                    message = message.ifEmpty { null },
                ),
                data = BarcodeNavigationData(keepAdding, isFromMixBottomSheet),
                shouldReset = true,
            ),
        )
    }
}
