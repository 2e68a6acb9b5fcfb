package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import java.io.Serializable

/**
 * A push notification that only carries its [type] (the "type" of the message's data map: 1 chat,
 * 250 a subscription to renew, ...). It travels to SplashActivity as the "dataPush" extra.
 */
data class DataPushStandard(
    var type: Int = -1,
) : Serializable
