package app.progress.compose

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

data class PhotoViewUIState(
    val state: CheckInState = CheckInState.CLOSE,
    val checkInState: CheckInState = CheckInState.CLOSE,
    val isCheckedInOpened: Boolean = false,
    val isShareLoading: Boolean = false,
    val isHideEyeShown: Boolean = false,
    // compare state
    val isCompareSelect: Boolean = false,
    val weightsToCompare: List<WeightImmutable> = emptyList(),
    val weightImmutableToShow: WeightImmutable? = null,
    val requireBackStack: Boolean? = null,
    val lastUpdate: Long = System.currentTimeMillis(),
    /** Set when the shown check-in's photos were deleted while it was being edited. */
    val imagesDeleted: Boolean = false,
    /** Whether the shown photo is open full screen (the photo view's toggle) or as a thumbnail. */
    val isFullScreen: Boolean = false,
    val isThumbnail: Boolean = false,
    /** The photo comparison viewer is open. */
    val isPhotoViewerVisible: Boolean = false,
    // photo gallery state (PackagePhotos reads it as WeightUiState)
    /** Whether the photo gallery sheet (PackagePhotosSheet) is shown. */
    val sheetState: PhotoSheetStatus = PhotoSheetStatus.CLOSED,
    val isSelecting: Boolean = false,
    /** The check-ins picked for the comparison. */
    val selectedPhotos: List<WeightImmutable> = emptyList(),
    val navigationTarget: String? = null,
) {
    companion object {
        /**
         * The compiled copy with defaults that ProgressExtraStepsAction calls: a set bit of [mask] keeps
         * [v]'s field, a clear bit takes the argument (bit 0 the state, then the passed fields in order).
         */
        @JvmStatic
        fun copy2(
            v: PhotoViewUIState, state: CheckInState, isCheckedInOpened: Boolean, isShareLoading: Boolean,
            isHideEyeShown: Boolean, weightsToCompare: List<WeightImmutable>?, weightImmutableToShow: WeightImmutable?,
            requireBackStack: Boolean?, lastUpdate: Long, mask: Int,
        ): PhotoViewUIState = v.copy(
            state = if (mask and 1 != 0) v.state else state,
            isCheckedInOpened = if (mask and 2 != 0) v.isCheckedInOpened else isCheckedInOpened,
            isShareLoading = if (mask and 4 != 0) v.isShareLoading else isShareLoading,
            isHideEyeShown = if (mask and 8 != 0) v.isHideEyeShown else isHideEyeShown,
            weightsToCompare = if (mask and 16 != 0) v.weightsToCompare else weightsToCompare.orEmpty(),
            weightImmutableToShow = if (mask and 32 != 0) v.weightImmutableToShow else weightImmutableToShow,
            requireBackStack = if (mask and 64 != 0) v.requireBackStack else requireBackStack,
            lastUpdate = if (mask and 128 != 0) v.lastUpdate else lastUpdate,
        )
    }
}
