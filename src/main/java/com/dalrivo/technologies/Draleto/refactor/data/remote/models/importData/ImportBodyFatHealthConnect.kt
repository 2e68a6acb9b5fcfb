/*
 * Holds a ZalreTec value together with a flag that marks whether it has a conflict.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec

data class ImportBodyFatHealthConnect(
    val zalreTec: ZalreTec,
    val haveConflict: Boolean
)
