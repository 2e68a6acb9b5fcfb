package app.weight

import app.priveria.ui.BundleFactory
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import java.util.Date

/**
 * The weigh-in with its photos written again for the sync (InsertWeightRemote): the weights table
 * is what the sync sends, so it goes through [UserRepository.saveWeight].
 */
suspend fun UserRepository.insertRemote(weight: Weight): Response<Boolean> = saveWeight(weight)

/** Whether a weigh-in on [date] is tracked: no file limits the days, so every date is. */
@Suppress("UNUSED_PARAMETER")
fun BundleFactory.isAllowedDate(date: Date): Boolean = true

/**
 * Whether a check-in with [progress] (share of the goal reached) asks for the NPS survey: when the
 * survey is due ([app.data.preferences.NpsData.requireShow]); no file ties it to the progress.
 */
@Suppress("UNUSED_PARAMETER")
fun app.data.preferences.NpsData.requireShownNpsByCheckIn(progress: Double): Boolean = requireShow
