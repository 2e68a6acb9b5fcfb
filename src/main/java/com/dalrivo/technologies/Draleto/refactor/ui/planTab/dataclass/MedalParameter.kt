package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

/**
 * The user's team-challenge medals as the device keeps them (LAST_DATE_MEDAL and the BRONZE_, SILVER_
 * and GOLD_MEDAL flags that RealtimeUserSyncer sets): when the last one was won (ms) and which ones the
 * user holds.
 */
data class MedalParameter(
    val lastDateMedal: Long,
    val bronzeMedal: Boolean,
    val silverMedal: Boolean,
    val goldMedal: Boolean,
)
