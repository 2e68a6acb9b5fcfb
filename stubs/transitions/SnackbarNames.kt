// Material's BaseTransientBottomBar (the snackbar base) under the name the decompiled code gives it
// (transitions.AnimationHost), for the copy of its fade-in listener in the app's dispatcher:
// contentView is the bar's view. Hands on to the library.
package transitions

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/** com.google.android.material.snackbar.BaseTransientBottomBar */
typealias AnimationHost = BaseTransientBottomBar<*>

/** BaseTransientBottomBar.getView() */
val BaseTransientBottomBar<*>.contentView: View get() = view
