package app.exercises

import kotlinx.coroutines.flow.MutableStateFlow

/** Publishes [value] to the flow from any thread (as LiveData.postValue does for the screens' LiveData). */
fun <T> MutableStateFlow<T>.post(value: T) {
    this.value = value
}
