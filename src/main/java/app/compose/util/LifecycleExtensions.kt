package app.compose.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Fragment.createViewModelLazy under the name the screens call it by: the view model of
 * [viewModelClass] from the store, extras and factory the producers give (the activity's, for a view
 * model shared with the host activity).
 */
fun <VM : ViewModel> viewModelLazy(
    owner: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = owner.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

/**
 * Observes this LiveData for as long as [owner] is at least started (a fragment passes its
 * viewLifecycleOwner, so the observer goes with the view).
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** The same in the static form some callers use, with the LiveData first. */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}
