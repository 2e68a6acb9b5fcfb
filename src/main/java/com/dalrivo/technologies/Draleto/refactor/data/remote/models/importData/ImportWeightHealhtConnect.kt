package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

/**
 * A weight read from Health Connect for import, with whether a weight is already stored on its
 * day (a conflict the user resolves before importing); equality compares both fields.
 */
data class ImportWeightHealhtConnect(
    val weight: Weight,
    val haveConflict: Boolean
)
