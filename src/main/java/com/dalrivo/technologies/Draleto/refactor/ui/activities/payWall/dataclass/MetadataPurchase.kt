/*
 * Pairs the OS and app version strings as one Serializable value for purchase metadata.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MetadataPurchase(
    val osVersion: String,
    val appVersion: String,
) : Serializable
