// Names the minifier left for Compose foundation's input method plumbing (package I0), as the merged
// flow collector's kinds 8 to 10 use them (the text input session's stylus-handwriting and
// cursor-anchor collectors): I_2 is ComposeInputMethodManager (the object is its Impl, whose
// requireImm() and view are protected, so they are read by reflection: k()/n() and e), o() its
// startStylusHandwriting(); u_2 is CursorAnchorInfoController, c its private composeImm (read
// through the class's synthetic accessor). The types are internal to the library, so this file
// suppresses Kotlin's visibility check.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package I0

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController

/** androidx.compose.foundation.text.input.internal.ComposeInputMethodManager */
typealias I_2 = ComposeInputMethodManager

/** androidx.compose.foundation.text.input.internal.CursorAnchorInfoController */
typealias u_2 = CursorAnchorInfoController

/** Calls the no-argument method [name] declared by the object's class or one of its superclasses. */
private fun Any.callDeclared(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }
        if (method != null) {
            method.isAccessible = true
            return method.invoke(this)
        }
        type = type.superclass
    }
    throw NoSuchMethodException(name)
}

/** ComposeInputMethodManagerImpl.requireImm(): the view's InputMethodManager. */
fun ComposeInputMethodManager.k(): InputMethodManager = callDeclared("requireImm") as InputMethodManager

/** The same InputMethodManager, under the name the cursor-anchor collector calls it by. */
fun ComposeInputMethodManager.n(): InputMethodManager = k()

/** ComposeInputMethodManagerImpl.view: the view the input method is bound to. */
val ComposeInputMethodManager.e: View
    get() = callDeclared("getView") as View

/** ComposeInputMethodManager.startStylusHandwriting() */
fun ComposeInputMethodManager.o() = startStylusHandwriting()

/** CursorAnchorInfoController.composeImm */
val CursorAnchorInfoController.c: ComposeInputMethodManager
    get() = CursorAnchorInfoController::class.java
        .getMethod("access\$getComposeImm\$p", CursorAnchorInfoController::class.java)
        .invoke(null, this) as ComposeInputMethodManager
