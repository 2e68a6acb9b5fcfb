package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import livedata.observeOnce as observeOnceOn

/** LiveData.observeOnce in the static form app.actions2.ActionLambda calls it: the first value only. */
fun <T> observeOnce(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
    data.observeOnceOn(owner, observer)
