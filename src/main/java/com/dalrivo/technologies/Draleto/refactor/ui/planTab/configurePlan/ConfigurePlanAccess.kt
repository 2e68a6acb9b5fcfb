package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/** The paywall's subscription state as the plan configuration's sheets watch it (true once subscribed). */
internal val PaywallViewModel.paywallState: LiveData<Boolean>
    get() = subscriptionState

/** Sets the value from any thread (MutableLiveData.postValue). */
internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)

/** Reads [record]'s day again, so the plan shows what the sheet saved (PlannerViewModel.fetchDailyRecord). */
internal fun PlannerViewModel.refreshDailyRecord(record: DailyRecord) = fetchDailyRecord(record.dailyRecordID)
