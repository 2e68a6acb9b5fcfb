package jf

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model the minifier left as jf.f0 (a key of the Hilt view-model map that nothing builds
 * yet). Its one use, ScreenContentLambda kind 23, hands it with a selection state to a lazy row's
 * content (l0.w0_2 kind 25) under a title: [options] are the row's entries, none until something
 * fills them (reading).
 */
class f0_2 : ViewModel() {
    val options = MutableStateFlow<List<String>>(emptyList())
}
