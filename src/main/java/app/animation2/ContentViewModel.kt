package app.animation2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.auth.ContentRepository
import app.remote.RemoteSource
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContentViewModel(
    val repository: ContentRepository,
    val remoteSource: RemoteSource
) : BaseViewModel() {

    /**
     * This is the guard read by emitResponse to drop overlapping searches.
     */
    var loading: Boolean = false
    val resultLiveData = MutableLiveData<Any?>()
    var searchText: String = ""
        private set
    private val _pendingFlow = MutableStateFlow<Boolean?>(null)
    private val _flagFlow = MutableStateFlow<Boolean>(false)
    private val _dialogFlow = MutableStateFlow<Boolean?>(null)

    fun setSearchText(value: String) {
        searchText = value
    }

    fun fetchData(query: String, force: Boolean): LiveData<Response<Any?>> {
        // Each call builds a new LiveData, and the search starts when it gains an active observer.
        return liveData { emitResponse(this, query, force) }
    }

    val pendingFlowView: StateFlow<Boolean?> get() = _pendingFlow

    /**
     * Whether the scanned foods' swipe-to-dismiss animates (AnimateSwipeSuspend) or jumps to its end.
     * Nothing in the tree sets it: false, the swipe jumps (reading).
     */
    val isAnimationEnabled = MutableStateFlow(false)
    val flagFlowView: StateFlow<Boolean> get() = _flagFlow
    val dialogFlowView: StateFlow<Boolean?> get() = _dialogFlow

    /**
     * Each call sets all three flows. Omitted arguments reset the flag and dialog trigger to
     * false. StateFlow skips emitting values equal to the current one.
     */
    fun updateFlags(value: Boolean?, togglePending: Boolean = false, setDialogTrigger: Boolean = false) {
        _flagFlow.value = togglePending
        _pendingFlow.value = value
        _dialogFlow.value = setDialogTrigger
    }

    companion object {
        /**
         * updateFlags in its compiled default-argument form, as the scanner sheet calls it: bit 1 of
         * [mask] leaves togglePending and bit 2 leaves setDialogTrigger at their default, false.
         */
        @JvmStatic
        fun handle(viewModel: ContentViewModel, value: Boolean?, mask: Int) {
            viewModel.updateFlags(value)
        }
    }
}

