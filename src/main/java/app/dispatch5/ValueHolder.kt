package app.dispatch5

/**
 * A live value that an observer hands each emission on to (SwitchObserver kind 12: the emission
 * becomes this value, as a MediatorLiveData forwards a source).
 */
typealias ValueHolder = androidx.lifecycle.MutableLiveData<Any?>
