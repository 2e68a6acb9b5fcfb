/*
 * Tracks open bottom sheets by fragment tag. Opening one appends its tag and sets visibility true.
 * Closing one sets visibility false and removes the latest matching tag. Untagged fragments are
 * stored as an empty string, so they match one another.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BottomSheetStateManager @Inject constructor() {
    private val _isBottomSheetVisible = MutableStateFlow(false)
    private val isBottomSheetVisible: StateFlow<Boolean> = _isBottomSheetVisible

    private val _bottomSheetTagOpeneed = MutableStateFlow(ArrayList<String>())
    val bottomSheetTagOpened: StateFlow<ArrayList<String>>
        get() = _bottomSheetTagOpeneed

    fun onBottomSheetOpened(frag: Fragment) {
        _isBottomSheetVisible.value = true
        // Duplicate tags are kept, one entry for each open.
        _bottomSheetTagOpeneed.value.add(frag.tag ?: "")
    }
    fun onBottomSheetClosed(frag: Fragment) {
        _isBottomSheetVisible.value = false
        val currentList = _bottomSheetTagOpeneed.value
        var indexToRemove = -1

        // Usar listIterator para iterar hacia atrás
        val iterator = currentList.listIterator(currentList.size)
        while (iterator.hasPrevious()) {
            val element = iterator.previous()
            if (element == (frag.tag ?: "")) {
                // After previous() returns an element, nextIndex() is that element's index. For
                // tags [a, b, a], closing a matches index 2, leaving [a, b].
                indexToRemove = iterator.nextIndex() // nextIndex te da el índice original en la lista
                break
            }
        }

        if (indexToRemove != -1) {
            _bottomSheetTagOpeneed.value.removeAt(indexToRemove)
        }
    }

    fun isBottomSheetVisible(): StateFlow<Boolean> = isBottomSheetVisible
}
