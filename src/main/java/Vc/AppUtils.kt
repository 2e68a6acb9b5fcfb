package Vc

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
 * The LiveData and view-model helpers the screens call through this class: observing a LiveData
 * for a lifecycle, and the lazy view model of a fragment (by viewModels()/activityViewModels()).
 */
object AppUtils {

    /** Observes [liveData] while [owner] is at least started, handing each value to [block]. */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        Vc.observeLiveData(liveData, owner, block)
    }

    /** Observes [liveData] while [owner] is at least started with [observer]. */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /**
     * The view model [viewModelClass] of [fragment], created on first read from the store, the
     * creation extras and the factory the three producers give.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: Function0<*>,
        extrasProducer: Function0<*>,
        factoryProducer: Function0<*>
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer.invoke() as ViewModelStore },
        { extrasProducer.invoke() as CreationExtras },
        { factoryProducer.invoke() as ViewModelProvider.Factory }
    )
}
