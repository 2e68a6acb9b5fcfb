package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData

/** Observes this MediatorLiveData for owner's lifecycle (AppUtils.observeMediator as an extension). */
fun <T> MediatorLiveData<T>.observeMediator(owner: LifecycleOwner, block: (T) -> Any?) =
    AppUtils.observeMediator(this, owner, block)
