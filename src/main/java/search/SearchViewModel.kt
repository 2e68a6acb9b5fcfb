package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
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

    /** Reads the stored user off the main thread into currentUser. */
    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            currentUser.postValue(userRepository.localDataSource.loadUser())
        }
    }
}
