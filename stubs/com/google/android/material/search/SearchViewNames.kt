// Names the minifier left for a member of Material's SearchView, as the app's merged text watcher
// (FieldTextWatcher kind 2, the search field's clear button) reads it: n is the view's clearButton,
// package-private in the library, hence this package.
package com.google.android.material.search

import android.widget.ImageButton

/** SearchView.clearButton. */
val SearchView.n: ImageButton
    get() = clearButton
