// Names the minifier left for members of AppCompat's SearchView, as the app's merged text watcher
// (FieldTextWatcher's last branch, a copy of SearchView.onTextChanged) reads them. Readings of that
// copy: d1 is mUserQuery, s the query field (mSearchSrcTextView), w(hasText) updateSubmitButton, b1
// mVoiceButtonEnabled, U0 isIconified(), s() updateCloseButton, v() updateSubmitArea, Q0 the query
// listener and c1 mOldQueryText (its x and z, the go and voice buttons, are shadowed by View's x
// and z, so no extension can stand for them: goButton and voiceButton name them). The package-private ones are read directly (hence
// this package); the private ones through reflection.
package androidx.appcompat.widget

import java.lang.reflect.Field
import java.lang.reflect.Method

private fun searchField(name: String): Field =
    SearchView::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun searchMethod(name: String, vararg types: Class<*>): Method =
    SearchView::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** SearchView.mUserQuery: the query as the user typed it. */
var SearchView.d1: CharSequence?
    get() = searchField("mUserQuery").get(this) as CharSequence?
    set(value) = searchField("mUserQuery").set(this, value)

/** SearchView.mSearchSrcTextView: the query field. */
val SearchView.s: SearchView.SearchAutoComplete
    get() = mSearchSrcTextView

/** SearchView.updateSubmitButton(hasText). */
fun SearchView.w(hasText: Boolean) {
    searchMethod("updateSubmitButton", Boolean::class.javaPrimitiveType!!).invoke(this, hasText)
}

/** SearchView.mVoiceButtonEnabled. */
val SearchView.b1: Boolean
    get() = searchField("mVoiceButtonEnabled").getBoolean(this)

/** SearchView.isIconified(). */
val SearchView.U0: Boolean
    get() = isIconified

/** SearchView.updateCloseButton(). */
fun SearchView.s() {
    searchMethod("updateCloseButton").invoke(this)
}

/** SearchView.updateSubmitArea(). */
fun SearchView.v() {
    searchMethod("updateSubmitArea").invoke(this)
}

/** SearchView.mOnQueryChangeListener: the listener told of query changes, null when none is set. */
val SearchView.Q0: SearchView.OnQueryTextListener?
    get() = searchField("mOnQueryChangeListener").get(this) as SearchView.OnQueryTextListener?

/** SearchView.mOldQueryText: the query last reported to the listener. */
var SearchView.c1: CharSequence?
    get() = searchField("mOldQueryText").get(this) as CharSequence?
    set(value) = searchField("mOldQueryText").set(this, value)

/** SearchView.mGoButton (the minifier's x, which View's x shadows). */
val SearchView.goButton: android.widget.ImageView
    get() = mGoButton

/** SearchView.mVoiceButton (the minifier's z, which View's z shadows). */
val SearchView.voiceButton: android.widget.ImageView
    get() = mVoiceButton
