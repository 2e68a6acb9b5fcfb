/*
 * Binds the plan sync banner row from two sources: the plan sync state held by the compose params'
 * view model and the daily record's sync status. From them it fills the banner's message, link and
 * action texts and toggles the cooking-mode controls. showSyncDetails only delegates to
 * bindPlanSyncStatus. When a master member is found, their name goes into the pending, failed and
 * success messages.
 */
package app.plan.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanSyncBinding
import app.ui.actions2.setVisible
import eg.CheckedChangeListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync

class PlanSyncBannerViewHolder(
    private val owner: PlanAdapter,
    val binding: PlanSyncBinding,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    var planSync = null as? PlanSync
    /**
     * Created once per holder and reused across rebinds.
     */
    val retryListener = CheckedChangeListener(owner, 5)

    /** The adapter the banner belongs to. */
    val planAdapter: PlanAdapter get() = owner

    /** The listener of both sync switches ([retryListener]), as the adapter sets it. */
    val syncSwitchListener: CheckedChangeListener get() = retryListener

    /** Shows the sync state of [dailyRecord] in the banner (bindPlanSyncStatus). */
    fun showSyncDetails(dailyRecord: DailyRecord) {
        bindPlanSyncStatus(dailyRecord)
    }

    /**
     * Requires composeParams.planSyncViewModel to be set, because the !! throws otherwise.
     * Statuses are matched as exact strings. Every branch sets all three texts and all three
     * cooking-mode controls, so a recycled holder keeps nothing from its previous bind.
     */
    fun bindPlanSyncStatus(emptyRecord: DailyRecord) {
        println("--------- setPlanSyncBanner ----------")
        // The current value may be null, and then the ?. chains below give an empty master name.
        val planSync = owner.composeParams.planSyncViewModel!!.planSync.value
        val planSyncStatus = emptyRecord.planSyncStatus
        binding.apply {

            when {
                // A null status shows the pending message with the cancel-sync action and all
                // cooking-mode controls.
                planSyncStatus == null -> {
                    tvPlanSyncMessage.text = owner.context.getString(
                        R.string.plan_sync_banner_message_pending,
                        planSync?.members?.find {
                            it.isMaster
                        }?.name.orEmpty()
                    )
                    tvPlanSyncLink.text = owner.context.getString(R.string.plan_sync_banner_go_to_family_plan)
                    tvPlanSyncAction.text = owner.context.getString(R.string.plan_sync_banner_cancel_sync)
                    swCookingMode.setVisible(isVisible = true)
                    tvCookingMode.setVisible(isVisible = true)
                    swCookingModeMaster.setVisible(isVisible = true)
                }

                // A failed sync names the master in the message and offers retry.
                planSyncStatus == "failed" -> {
                    tvPlanSyncMessage.text = owner.context.getString(
                        R.string.plan_sync_banner_message_failed,
                        planSync?.members?.find {
                            it.isMaster
                        }?.name.orEmpty()
                    )
                    tvPlanSyncLink.text = owner.context.getString(R.string.plan_sync_banner_go_to_family_plan)
                    tvPlanSyncAction.text = owner.context.getString(R.string.plan_sync_banner_retry)
                    // swCookingModeMaster is hidden in the failed and error branches along with
                    // the other cooking-mode controls.
                    swCookingMode.setVisible(isVisible = false)
                    tvCookingMode.setVisible(isVisible = false)
                    swCookingModeMaster.setVisible(isVisible = false)
                }

                // The error message takes no name. Like failed, it offers retry and hides the
                // cooking-mode controls.
                planSyncStatus == "error" -> {
                    tvPlanSyncMessage.text = owner.context.getString(R.string.plan_sync_banner_message_error)
                    tvPlanSyncLink.text = owner.context.getString(R.string.plan_sync_banner_go_to_family_plan)
                    tvPlanSyncAction.text = owner.context.getString(R.string.plan_sync_banner_retry)
                    swCookingMode.setVisible(isVisible = false)
                    tvCookingMode.setVisible(isVisible = false)
                    swCookingModeMaster.setVisible(isVisible = false)
                }

                // A synced status offers adjusting the plan and shows the cooking-mode controls.
                planSyncStatus == "synced" -> {
                    tvPlanSyncMessage.text = owner.context.getString(
                        R.string.plan_sync_banner_message_success,
                        planSync?.members?.find {
                            it.isMaster
                        }?.name.orEmpty()
                    )
                    tvPlanSyncLink.text = owner.context.getString(R.string.plan_sync_banner_go_to_family_plan)
                    tvPlanSyncAction.text = owner.context.getString(R.string.plan_sync_banner_adjust_plan)
                    swCookingMode.setVisible(isVisible = true)
                    tvCookingMode.setVisible(isVisible = true)
                    swCookingModeMaster.setVisible(isVisible = true)
                }

                else -> {
                    // Any other non-null status renders just like synced, for example "Synced"
                    // with a capital letter.
                    tvPlanSyncMessage.text = owner.context.getString(
                        R.string.plan_sync_banner_message_success,
                        planSync?.members?.find {
                            it.isMaster
                        }?.name.orEmpty()
                    )
                    tvPlanSyncLink.text = owner.context.getString(R.string.plan_sync_banner_go_to_family_plan)
                    tvPlanSyncAction.text = owner.context.getString(R.string.plan_sync_banner_adjust_plan)
                    swCookingModeMaster.setVisible(isVisible = true)
                    tvCookingMode.setVisible(isVisible = true)
                    swCookingMode.setVisible(isVisible = true)
                }
            }
        }

    }
}
