// lifecycle-livedata's switchMap observer body under the name the minifier left (androidx.lifecycle.e),
// as app.calendar.CaptureLambda kind 8 calls it: the source's new value is mapped by transform to a
// LiveData, which replaces the current one (ref) as the result's source.
@file:JvmName("SwitchMapNames")

package androidx.lifecycle

import kotlin.jvm.internal.Ref

fun e(
    transform: (Any?) -> LiveData<Any?>?,
    current: Ref.ObjectRef<LiveData<Any?>?>,
    result: MediatorLiveData<Any?>,
    value: Any?,
) {
    val newLiveData = transform(value)
    if (current.element !== newLiveData) {
        current.element?.let { result.removeSource(it) }
        current.element = newLiveData
        newLiveData?.let { source -> result.addSource(source) { result.value = it } }
    }
}
