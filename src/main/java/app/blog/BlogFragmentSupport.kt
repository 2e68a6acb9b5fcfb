package app.blog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.compose.util.AppUtils
import app.ui.actions2.ViewUtils

/** Observes [liveData] with [observer] while [owner] lives (BlogBundleHandler's form). */
fun <T> AppUtils.observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
    liveData.observe(owner, observer)

/** The page's message as a snackbar on [view] (BlogBundleHandler's form). */
fun ViewUtils.showCustomSnackbar(fragment: Fragment, view: View, message: String) =
    showSnackbar(fragment, view, message)
