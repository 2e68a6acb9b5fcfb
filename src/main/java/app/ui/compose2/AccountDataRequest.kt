package app.ui.compose2

import account.AccountViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlinx.coroutines.Dispatchers
import java.util.Date

/**
 * The account data row (ProfileSettingsAction 2): the user asks for a copy of their data. No
 * endpoint in the tree takes it, so the request is written on the user's document
 * ("accountDataRequestDate"); the LiveData answers whether it was written.
 */
fun AccountViewModel.requestAccountData(): LiveData<Boolean> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
    val fields = hashMapOf<String, Any>("accountDataRequestDate" to Date())
    emit(repository.updateUserFields(fields, true) is Response.Success<*>)
}
