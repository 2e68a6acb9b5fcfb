package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise

/** An exercise row of the day's list (recurrent, default, single or synced exercise). */
@Keep
data class CellExerciseItemViewHolder(val exercise: Exercise)
