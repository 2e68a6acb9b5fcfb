/*
 * Immutable state for the progress tab's extra data: unit and language settings, the current date,
 * drag and loading flags, the Health Connect result and the user. As a data class, any change
 * means building a new instance, typically with copy().
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.time.LocalDate

/**
 * The LocalDate.now() default runs whenever an instance is built without a date, but copy() keeps
 * the old date; isUserPremium starts as true.
 */
@Keep
data class ProgressTrackerExtraUiState(
    val isKJ: Boolean = false,
    val isImperialMassVolume: Boolean = false,
    val currentLocalDate: LocalDate = LocalDate.now(),
    val isImperialLenghtMeasure: Boolean = false,
    val userLanguage: String = "EN",
    val lenghtUnit: String = "",
    val massUnit: String = "",
    val isDragging: Boolean = false,
    val healthConnectResponse: Response<Boolean>? = null,
    val stepPreferences: StepsPreferences? = null,
    val isUserPremium: Boolean = true,
    val user: User? = null,
    /** Whether the tab's extra data is being loaded (SetExtraLoadingFlag). */
    val isLoading: Boolean = false,
)
