package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/** This LiveData as Compose state, starting from [initial] until the LiveData emits. */
@Composable
fun <T> LiveData<T>.observeLiveDataState(initial: T): State<T> = observeAsState(initial)
