package com.dalrivo.technologies.Draleto.refactor.core.bases

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel() {
    var _failureLiveData = MutableLiveData<Throwable?>()
    val failureLiveData: LiveData<Throwable?>
        get() = _failureLiveData

    /**
     * postValue can be called from any thread. If several posts happen before the main thread
     * runs, only the last one is delivered.
     */
    fun changeStateFailure(value: Throwable?) {
        Log.e("failure", value.toString())
        _failureLiveData.postValue(value)
    }

    /**
     * Observers receive null after this and must treat it as no failure.
     */
    fun deactivateFailureObserver() {
        _failureLiveData.postValue(null)
    }

    /**
     * Shares the job of viewModelScope, so work launched with it runs on IO and is cancelled when
     * the ViewModel is cleared.
     */
    val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    /*
     * Registra una excepción de tipo `Throwable` en Firebase Crashlytics.
     * Esta función permite proporcionar una clave opcional y un mensaje personalizado
     * junto con la excepción.
     * @param failure La excepción que se va a registrar.
     * @param key La clave contextual opcional.
     * Por defecto es una cadena vacía.
     * @param message Mensaje adicional opcional que describe el contexto del error.
     * Por defecto es una cadena vacía.
     */

    fun registerFailureInCrashlytics(
        failure: Throwable,
        key: String = "",
        message: String = "",
    ) {
        FirebaseCrashlytics.getInstance().apply {
            // Solo añade la clave y el mensaje si la clave no está vacía
            if (key.isNotEmpty()) {
                setCustomKey(key, message)
            }
            recordException(failure)
        }
    }
}
