package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable

/**
 * A push notification about a favourite (type 2); its [type] travels as the "dataPush" extra, the
 * favourite's ids as extras of their own.
 */
data class DataPush(
    var type: Int = -1,
) : Serializable
