package tasks

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to block (for the Firebase tasks whose callers pass a plain function). */
class SuccessListenerAdapter<T>(private val block: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        block(result)
    }
}
