// Stand-in for the size resolver of coil-compose (coil.compose's ConstraintsSizeResolver): it keeps
// the latest size the image is drawn at in a state flow, which the image request waits on.
package store

import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.flow.MutableStateFlow

class PreferenceStore {
    /** The latest draw size; Size.Unspecified until the first layout. */
    @JvmField
    val data: MutableStateFlow<Size> = MutableStateFlow(Size.Unspecified)

    fun setSize(size: Size) {
        data.value = size
    }
}
