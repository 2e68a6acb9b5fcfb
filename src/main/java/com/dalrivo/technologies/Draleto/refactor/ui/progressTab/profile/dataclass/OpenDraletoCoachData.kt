/*
 * Carries a chat id; Serializable, so Bundles can hold it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpenDraletoCoachData(
    val chatId : Long
): Serializable
