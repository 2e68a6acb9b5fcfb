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
)
