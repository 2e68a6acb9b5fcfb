/*
 * Reacts to values emitted by the profile screen's LiveData, with the kind choosing how each value
 * is cast and used. invoke forwards to onChanged, so one instance works either as an Observer or
 * as a function. Kind 0 builds the screen once loading reports true, wiring click callbacks,
 * observers and back handling. Kind 2 may subscribe a further instance, of kind 4, to the current
 * daily record each time a user arrives. Casts use as, so a value of an unexpected type throws
 * instead of being ignored; kind 0 also throws on null, while the other kinds skip null.
 */
package profile.actions

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.Observer
import app.paywall2.BackPressCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import composable.ComposableBlock
import app.dialog.setContent
import helpers.runAfterDelay
import helpers.setInputEnabled
import helpers.setLoadingVisible
import app.ui.actions2.setVisible
import helpers.showToast
import app.compose.util.observeLiveData

// Shared observer for the profile screen; kind selects which LiveData it handles.
class ProfileObserver(val fragment: ProfileFragment, val kind: Int) : Observer<Any?>, (Any?) -> Unit {
    /** The same handling as [onChanged], for the callers that wrap it as a function (LiveDataObserver). */
    override fun invoke(value: Any?) = onChanged(value)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val isCompleted = value as Boolean
                // Only true builds the screen, and false leaves the progress container as it is.
                if (isCompleted) {
                    // Without core data the splash activity is started, and none of the setup
                    // below runs.
                    if (!fragment.isCoreDataAvailable()) {
                        fragment.startActivity(
                            Intent(
                                fragment.requireContext(), SplashActivity::class.java
                            )
                        )
                    } else {
                        // An openView extra on the activity's intent is copied into the fragment's
                        // arguments and then blanked on the intent, so it is applied only once.
                        // putString does nothing when the fragment has no arguments bundle.
                        if (fragment.activity?.intent?.getStringExtra("openView")
                                ?.isNotEmpty() == true
                        ) {
                            val open = fragment.activity?.intent?.getStringExtra("openView")
                            Log.d("ProfileFragment", "argument open -> $open")
                            fragment.arguments?.putString("openView", open)
                            fragment.activity?.intent?.putExtra("openView", "")
                            println("ProfileFragment - set open view empty")
                        }
                        val compo = ShareDayMealsContent(fragment, 1)
                        val compositionBinder =
                            ComposableBlock(
                                366335669, compo, true
                            )
                        // binding!! throws if the fragment's view has already been destroyed by
                        // the time loading completes.
                        fragment.binding!!.composeView.setContent(compositionBinder)

                        // Clicks on the two views run ProfileCallback 1 and 2 (the coach, or its
                        // paywall for a free user); each ignores repeated taps for 500 ms.
                        runAfterDelay(
                            500, fragment.binding!!.constraintLayout, fragment, ProfileCallback(
                                fragment, 1
                            )
                        )
                        runAfterDelay(
                            500, fragment.binding!!.editText, fragment, ProfileCallback(
                                fragment, 2
                            )
                        )

                        // The content becomes visible and the progress container is hidden before
                        // the fragment registers its own observers.
                        fragment.binding!!.constraintLayout.setVisible(true)
                        fragment.binding!!.progressContainer.container.setVisible(false)
                        fragment.setupObservers()
                        // Because the back callback is tied to viewLifecycleOwner, it is removed
                        // when the view is destroyed, so a recreated view does not keep the old
                        // callback.
                        fragment.activity?.onBackPressedDispatcher?.addCallback(
                            fragment.viewLifecycleOwner,
                            BackPressCallback(fragment, 2)
                        )
                        fragment.profileViewModel.calendarLive = null
                    }
                }
            }
            1 -> {
                // This handles the state observed from ProfileClickListener kind 1. A Uri is
                // opened with ACTION_VIEW, and null shows the error toast.
                val uri = value as Uri?
                if (uri != null) {
                    val webpage: Uri = uri
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    fragment.startActivity(intent)
                } else {
                    fragment.showToast(fragment.getString(R.string.todo_ha_ocurrido_un_error))
                }
            }
            2 -> {
                val user = value as User?
                if (user != null) {

                    println("userdashboarddddddddddddddd ${user.preferences}")

                    // This only acts when a daily record is already loaded. It sets the dashboard page to
                    // 2 and observes that record by ID, handled by kind 4.
                    if(fragment.profileViewModel.dailyRecordLive.value != null){
                        fragment.profileViewModel.dashboardPosition.value = 2
                        Log.d("FORCING_FASTING", "responseLauncherFasting")
                        fragment.profileViewModel.observeDailyRecord(fragment.profileViewModel.dailyRecordLive.value!!.dailyRecordID).observeLiveData(
                            fragment.viewLifecycleOwner, ProfileObserver(fragment, 4)
                        )
                    }
                }
            }
            // Kinds 3 and 4 do the same thing: a non-null record goes to setDailyRecordDefaults
            // with true, and null is ignored.
            3 -> {
                val dailyRecord = value as DailyRecord?
                if (dailyRecord != null) {
                    fragment.profileViewModel.setDailyRecordDefaults(dailyRecord, true)
                }
            }
            4 -> {
                val dailyRecord = value as DailyRecord?
                if (dailyRecord != null) {
                    fragment.profileViewModel.setDailyRecordDefaults(dailyRecord, true)
                }
            }
            else -> {
                // A null URL is skipped, which leaves the loading view and input state unchanged.
                val pictureURL = value as String?
                if (pictureURL != null) {
                    println("Link de la imagen de perfil subida $pictureURL")
                    // requireContext throws if the fragment is detached when the URL arrives.
                    // After the image request is made, loading is hidden and input is disabled.
                    Glide.with(fragment.requireContext()).load(pictureURL).c()
                        .into(fragment.binding!!.profileImage)
                    fragment.setLoadingVisible(false); fragment.setInputEnabled(false)
                }
            }
        }
    }
}
