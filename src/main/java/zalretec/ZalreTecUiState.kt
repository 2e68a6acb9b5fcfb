/*
 * Holds the screen state for entering body measurements and body-fat values as an immutable value.
 * Its defaults describe a hidden, idle screen with no errors, dialogs or pending entries, and
 * changes are made by copying it with new field values.
 */
package zalretec

import androidx.compose.ui.text.TextRange
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * Nullable fields such as showDeleteMeasuresAlert and pendingMeasure carry the related item when
 * set, and null means there is none.
 */
data class ZalreTecUiState(
    val isVisible: Boolean = false,
    val zalreTecImmutable: ZalreTecImmutable? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val error: Exception? = null,
    val fatText: String = "",
    val fatPercentageTextPrev: String = "",
    val selection: TextRange? = null,
    val isAutocalculateEnabled: Boolean = false,
    val isFatPercentageSyncWithHealthConnect: Boolean = false,
    val showDialogWaistMeasureRequire: Boolean = false,
    val requireRecalculateFatPercentage: Boolean = false,
    val showDeleteMeasuresAlert: ZalreTecImmutable? = null,
    val errorZalreTec: Boolean = false,
    val isWaistOnly: Boolean = false,
    val resetSelection: Boolean = false,
    val pendingMeasure: ZalreTecImmutable? = null,
    /** A progress photo was taken for the measures being entered (the photo step's flag). */
    val isPhotoTaken: Boolean = false,
    /** The body-fat edit dialog is open. */
    val showBodyFatEditDialog: Boolean = false
)
