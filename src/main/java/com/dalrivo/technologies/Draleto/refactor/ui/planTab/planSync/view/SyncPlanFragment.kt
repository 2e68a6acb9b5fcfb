/*
 * Lets the user of a shared plan choose whether the plan, the favourites and the shopping list
 * stay in sync. onViewCreated shows either a loading view or the content depending on hasPlan,
 * then starts loadPlanSync and observes the result with SyncPlanObserver on the view lifecycle.
 * bindSwitches reads the current member from the view model's planSyncLiveData, sets the switches
 * and attaches the three SyncToggleListener fields. The view models are scoped to the activity, so
 * other screens of the same activity see the same plan-sync state. When the view is destroyed, an
 * empty Bundle is posted under CALLBACK_SYNC_PLAN.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view

import Fb.LazyUtils
import app.binding.OnboardingBinding
import utils.FitiaUtils as DraletoUtils
import Pj.LazyValue
import androidx.fragment.app.setFragmentResult
import Vc.AppUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import sg.ActivityResultLauncher
import app.ui.actions2.applyScaleEffect
import app.ui.actions2.setFabVisible
import app.ui.actions2.setNavigationVisible
import app.ui.actions2.setSwitchState
import app.ui.actions2.setViewVisible
import javax.inject.Inject
import app.pushnotification.sheet.HomeViewModel
import pg.PlanSyncCallbacks
import sg.BaseFragment
import sg.LazyProvider
import plansync.PlanSyncViewModel
import sg.SyncPlanObserver
import sg.SyncToggleListener

class SyncPlanFragment : BaseFragment(), PlanSyncCallbacks {
    /**
     * Assigned in onCreateView and never cleared here; every binding!! access assumes that the
     * view exists.
     */
    var binding: OnboardingBinding? = null
    @Inject
    lateinit var draletoUtils: DraletoUtils
    val viewModel: PlanSyncViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val userLazy: LazyValue = LazyUtils.createLazy(LazyProvider(this, 2))
    private val hasPlanLazy: LazyValue = LazyUtils.createLazy(LazyProvider(this, 3))
    /**
     * Each listener is kept as one instance, so setSwitchState and setOnCheckedChangeListener
     * receive the same object.
     */
    private val planSwitchListener = SyncToggleListener(this, 0)
    private val favoritesListener = SyncToggleListener(this, 1)
    private val shoppingListListener = SyncToggleListener(this, 2)
    private val deferredValue: LazyValue = LazyUtils.createLazy(ActivityResultLauncher(22))
    /**
     * Becomes true only when bindSwitches found a current member.
     */
    var switchesBound = false

    /** Whether this screen already asked for the shared plan's invite link (CallbackDispatcher kind 23). */
    var inviteLinkRequested = false

    /** The invite link asked for (requestInviteLink); null before, or when the shared plan carries none. */
    var inviteLink: String? = null

    private val user: User
        get() = userLazy.value as User

    /**
     * Because the value is nullable, the checks below compare with true and false explicitly, and
     * null counts as neither.
     */
    private val hasPlan: Boolean?
        get() = hasPlanLazy.value as Boolean?

    fun currentMember(): PlanSyncMember? {
        // A missing PlanSync becomes an empty list, and then no current member is found.
        val members = (viewModel.planSyncLiveData.value as PlanSync?)?.members ?: emptyList()
        return PlanSyncMember.fetchCurrentMemberInMemberlist(members, user.userID)
    }

    fun bindSwitches() {
        val currentMember = currentMember()

        // Without a current member, the subtitles are hidden, the switches are left alone and
        // switchesBound stays false.
        if (currentMember == null) {
            binding!!.subtitle.setViewVisible(false)
            binding!!.subtitleText.setViewVisible(false)
        } else {
            // The plan switch state is set only for members that are not master, although its
            // listener is attached for every member.
            if (!currentMember.isMaster) binding!!.planSwitch.setSwitchState(currentMember.syncPlan, planSwitchListener)
            binding!!.favoritesSwitch.setSwitchState(currentMember.syncFavorites, favoritesListener)
            binding!!.shoppingListSwitch.setSwitchState(currentMember.syncShoppingList, shoppingListListener)
            binding!!.planSwitch.setOnCheckedChangeListener(planSwitchListener)
            binding!!.favoritesSwitch.setOnCheckedChangeListener(favoritesListener)
            binding!!.shoppingListSwitch.setOnCheckedChangeListener(shoppingListListener)
            binding!!.subtitle.setViewVisible(true)
            binding!!.subtitleText.setViewVisible(true)
            switchesBound = true
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
         OnboardingBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.onboarding,null,false)).also { binding = it }.root
    override fun onDestroyView() {
        super.onDestroyView()
        setFragmentResult(Bundle(), this, "CALLBACK_SYNC_PLAN")
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume; a null hasPlan leaves the group target and the navigation as they
        // are.
        if (hasPlan == false) {
            binding!!.groupHandler.target.setViewVisible(false)
            setNavigationVisible(false)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hasPlan = hasPlan
        // For example, hasPlan true shows the loading view and hides the content, while false or
        // null does the opposite.
        if (hasPlan == true) {
            binding!!.loadingBinding.root.setViewVisible(true)
            binding!!.contentBinding.content.visibility = (View.INVISIBLE)
        } else {
            binding!!.loadingBinding.root.visibility = (View.INVISIBLE)
            binding!!.contentBinding.content.visibility = (View.VISIBLE)
        }
        binding!!.groupHandler.target.setViewVisible(true)
        setFabVisible(true)
        // The scale effect is applied only when a plan exists.
        if (hasPlan == true) applyScaleEffect(0.95f, this)

        val planSyncLiveData = viewModel.loadPlanSync()
        // Observing with the view lifecycle owner stops the callbacks once this fragment's view is
        // destroyed.
        AppUtils.observeLiveData(planSyncLiveData, getViewLifecycleOwner(), SyncPlanObserver(this, 0))
    }
    }
