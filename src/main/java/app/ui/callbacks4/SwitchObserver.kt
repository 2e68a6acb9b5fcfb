/*
 * Dispatches LiveData emissions to one of many screens, chosen by the branch number fixed at
 * construction. onChanged casts the emitted value and the owner to the types that branch expects,
 * then updates that screen through the owner's view models, bindings and helpers. Typical work is
 * ending a loading state, refreshing views or navigating, and several branches set up views before
 * listeners. A branch whose owner or value has another runtime type throws at the cast, and a null
 * value throws in any branch that casts to a non-null type.
 */
package app.ui.callbacks4

import app.planner2.isPremium
import android.app.Dialog
import android.app.LocaleManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.actions2.ViewUtils
import app.ui.compose.AppTheme
import app.ui.compose.UpdatePlanValueBlock
import app.ui.compose.UpgradeViewBlock
import app.ui.compose3.ComposeSupport
import app.helpers.AppHelpers
import app.dispatch5.ValueHolder
import app.dialogs2.FeedbackFragment
import app.dialogs2.ProgressPlanFragment
import app.dialogs2.ProgressDialogFragment
import app.locale.PlanTab
import app.ui.meals.UpgradePromptDialog
import app.ui.premium.PremiumUserFragment
import app.purchases.ToastNotifier
import app.binding.ProgressLayoutBinding
import app.layouts.LoadingGroupBinding
import Vb.RemoteDocument
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.WebViewActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderBlockFiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog.PelneTecBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.progress.account.AccountFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdatePasswordFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsUserProfileFragment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator3

/**
 * owner is kept as Any and cast per case; branches 0 through 20 each have their own case, and
 * every other value, such as 21 or -1, reaches the PremiumUserFragment case.
 */
class SwitchObserver(val owner: Any, val branch: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // The step string drives three outcomes: null stops the loading state, the
                // sentinel ERROR_TIME stops it and shows a payment error toast, and any other
                // value is forwarded as the next step.
                val nextStep = value as String?

                val activity = owner as OnBoardingActivity
                with(activity) {
                    if (nextStep != null) {
                        if (nextStep == "ERROR_TIME") {
                            ViewUtils.setActivityLoading(this, false)
                            // Cancelling the progress animator along with hiding the loader stops
                            // progress from animating once loading ends; the safe call skips this
                            // when no animator is set.
                            onBoardingViewModel.progressAnimator?.cancel()
                            Toast.makeText(
                                this,
                                getString(R.string.error_payment),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returning here keeps ERROR_TIME from ever being posted to
                            // stepLiveData.
                            return
                        }
                        // postValue hands the step to the main thread asynchronously, so observers
                        // of stepLiveData see it after this callback returns.
                        onBoardingViewModel.stepLiveData.postValue(nextStep)
                    } else {
                        ViewUtils.setActivityLoading(this, false)
                        onBoardingViewModel.progressAnimator?.cancel()
                    }
                }
            }

            1 -> {
                // navigateNext runs for any emission, true or false; a null value fails the
                // Boolean cast first.
                val adsAreReady = value as Boolean

                val activity = owner as SplashActivity
                with(activity) {
                    System.currentTimeMillis()
                    navigateNext()
                }
            }

            2 -> {
                val isLoaded = value as Boolean
                val activity = owner as WebViewActivity
                with(activity) {
                    // Setup runs only on true; the value of pendingValue is then cleared to null
                    // so the stored flag no longer reads as loaded, and the safe call skips this
                    // when pendingValue is null.
                    if (isLoaded == true) {
                        println("create webview")
                        setupWebView()
                        webViewModel.pendingValue?.value = null
                    }
                }
            }

            3 -> {
                // The response contents are not examined; any emission marks the photo as uploaded
                // on the view model.
                val response = value as Response<*>

                val activity = owner as PelneTecActivity
                with(activity) {
                    val pelneTecViewModel = getPelneTecViewModel()
                    pelneTecViewModel.photoUploaded.postValue(true)
                    println("photoshare: uploadAndSavePelneTec in activity")
                }
            }

            4 -> {
                val user = value as User

                val fragment = owner as AccountFragment
                with(fragment) {
                    (_binding!!.composeView as ComposeView).setContent {
                        AppTheme {
                            UpdatePlanValueBlock(
                                user = user,
                                onButtonChangeClicked = ::onButtonChangeClicked
                            )
                        }
                    }
                    // The snackbar is anchored to the view of the fragment reported by
                    // navigationActions, so both !! calls throw if it returns no fragment.
                    ViewUtils.showCustomSnackBar(
                        navigationActions.getFragment()!!,
                        message = navigationActions.getFragment()!!.requireView(),
                        text = requireContext().getString(R.string.plan_updated_successfully),
                        iconResId = R.drawable.green_check,
                        showAbove = false
                    )
                }
            }

            5 -> {
                val result = value as Boolean

                val fragment = owner as TeamsInterestFragment
                with(fragment) {
                    println(result.toString())
                    // Only a false result shows the generic error message; true logs and starts a
                    // coroutine tied to the fragment's lifecycle.
                    if (result) {
                        println("team creado")
                        lifecycleScope.launch {
                            delay(2000)
                        }
                    } else {
                        ViewUtils.showMessage(
                            this,
                            getString(R.string.error_generic)
                        )
                    }
                    // The loader and progress bar are hidden and the action button is re-enabled
                    // at full opacity in both outcomes, so the screen is usable again after either
                    // result.
                    ViewUtils.setFragmentLoading(this, false)
                    ViewUtils.setVisible(binding!!.progressBar as ProgressBar, false)
                    (binding!!.actionButton as TextView).isEnabled = true
                    (binding!!.actionButton as TextView).alpha = 1f
                }
            }

            6 -> {
                val nameUpdated = value as Boolean
                val fragment = owner as TeamsUserProfileFragment
                with(fragment) {
                    // The progress bar is hidden before the result is checked, so a false result
                    // leaves the user on this screen with no further change.
                    ViewUtils.setVisible(binding.progressBar as ProgressBar, false)
                    if (nameUpdated) {
                        // On success the account is reloaded and the interest preference is stored
                        // as true, and only then does navigation move to the next destination.
                        menuSharedViewModel.reloadAccount()
                        println("Se actualizo el nombre correctamente")
                        profileViewModel.setPreferenceUserHasInterestSelected(
                            userHasInterestSelected = true
                        )
                        findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_teams_user_profile_to_next)
                        )
                    }
                }
            }

            7 -> {
                val changed = value as Boolean

                val fragment = owner as YourFreeTrialExpiredFragment
                with(fragment) {
                    // Only a failed save shows the alert; a true value leaves the screen untouched
                    // here.
                    if (!changed) {
                        navigationActions.hideProgress()
                        // The dialog is shown inside apply and its views are looked up afterwards;
                        // setContentView has already inflated them, so the lookups find the
                        // layout's views.
                        val dialog = Dialog(requireContext()).apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(R.layout.show_show_custom_dialog_2_general_alerts)
                            val window = window
                            if (window != null) {
                                a_2.o(0, window)
                            }
                            show()
                        }
                        // Each !! throws if the layout lacks that id.
                        val btn = dialog.findViewById<Button>(R.id.button)!!
                        val close = dialog.findViewById<TextView>(R.id.close)!!
                        val titleTextView = dialog.findViewById<TextView>(R.id.title)!!
                        val bodyTextView = dialog.findViewById<TextView>(R.id.body)!!
                        titleTextView.text = getString(R.string.we_could_not_save_changes)
                        bodyTextView.text = getString(R.string.something_went_wrong)
                        btn.setOnClickListener {
                            dialog.dismiss()
                        }
                        // The main button only dismisses the dialog, while close also closes the
                        // navigation fragment.
                        close.setOnClickListener {
                            dialog.dismiss()
                            closeNavFragment()
                        }
                    }
                }
            }

            8 -> {
                // The list cast is unchecked; elements are only treated as RemoteDocument when
                // they are read in the loop.
                val update = value as List<RemoteDocument>

                val fragment = owner as UpdateDescriptionFragment
                with(fragment) {
                    ViewUtils.setVisible(
                        binding!!.loadingLayout,
                        false
                    )

                    // Each document appends one entry to each of three parallel lists, so index i
                    // in pendingItems, loadedItems and selectedItems always comes from the same
                    // document.
                    for (document in update) {
                        val map = document.fieldMap as Map<*, *>?
                        val title = map?.get("title").toString()
                        val text = map?.get("body").toString()
                        val image = map?.get("imageURL").toString()
                        pendingItems.add(title)
                        loadedItems.add(text)
                        selectedItems.add(image)
                    }

                    // When pendingItems is empty, the adapter and title stay as they were;
                    // otherwise all three adapter lists are cleared and refilled together so their
                    // indexes stay aligned.
                    if (pendingItems.isNotEmpty()) {
                        (viewpagerAdapter.items as ArrayList<String>).clear()
                        (viewpagerAdapter.fragment as ArrayList<String>).clear()
                        (viewpagerAdapter.payload as ArrayList<String>).clear()
                        (viewpagerAdapter.items as ArrayList<String>).addAll(pendingItems)
                        (viewpagerAdapter.fragment as ArrayList<String>).addAll(loadedItems)
                        (viewpagerAdapter.payload as ArrayList<String>).addAll(selectedItems)
                        // notifyDataSetChanged redraws all pages since the whole set was replaced;
                        // the indicator is then bound to the pager so its dots match the new
                        // pages.
                        viewpagerAdapter.notifyDataSetChanged()
                        (binding.indicator as CircleIndicator3).setViewPager(binding.viewPager as ViewPager2)
                        // The title depends on page count: with three pages
                        // update_description_title is shown, and with one page
                        // update_description_title2 is shown.
                        if (pendingItems.size > 1) {
                            val title = getString(R.string.update_description_title)
                            (binding!!.titleText as TextView).text = title
                        } else {
                            val title = getString(R.string.update_description_title2)
                            (binding!!.titleText as TextView).text = title
                        }
                    }
                }
            }

            9 -> {
                val result = value as User

                val fragment = owner as ConfirmYourIdentityFragment
                with(fragment) {
                    // initialEmail is reset before setupViews and setupListeners run for the
                    // emitted user.
                    viewModel.initialEmail = ""
                    setupViews()
                    setupListeners()
                }
            }

            10 -> {

                val resultUser = value as User

                val fragment = owner as UpdatePasswordFragment
                with(fragment) {
                    // Any user emission re-runs view setup, then listener setup.
                    setupViews()
                    setupListeners()
                }
            }

            11 -> {
                val resultUser = value as User

                val fragment = owner as MealPlanBuilderBlockFiveFragment
                with(fragment) {
                    // isViewDestroyed acts as a one-shot flag here: the first emission sets it and
                    // runs setup, and later emissions skip setup, so listeners are attached once
                    // until the flag is reset.
                    if (!isViewDestroyed) {
                        isViewDestroyed = true
                        setupViews()
                        setupListeners()
                    }
                }
            }

            12 -> {
                (owner as ValueHolder).setValue(value)
            }

            13 -> {
                val compareFoodDate = value as Boolean

                val fragment = owner as CompareFoodFragment
                with(fragment) {
                    // Everything below runs only on true; false leaves the screen as it is.
                    if (compareFoodDate) {
                        // Free-user setup applies only to non-premium users and runs before
                        // refreshData; mUserViewModel!! throws if it is null.
                        if (!mUserViewModel!!.isPremium) viewModel.setupFreeUser()
                        viewModel.refreshData()

                        val todayFormatted = mPlanViewmodel.selectedDateLive.value
                        val formattedDate = AppHelpers.withPrefix(todayFormatted, "compare food date 2 -> ")
                        println(formattedDate)

                        setupRecyclersView()
                        setupViews()
                        setupListeners()

                        // calendarLive is cleared after setup; the safe call skips this when
                        // calendarLive is null.
                        mPlanViewmodel.calendarLive?.value = null
                        // With no activity or no openView extra, the elvis yields an empty string
                        // and the block is skipped.
                        val view = activity?.intent?.getStringExtra("openView") ?: ""
                        if (view != "") {
                            val view = activity?.intent?.getStringExtra("openView") ?: ""
                            val toPlanTab = PlanTab.PLAN_TAB


                            // Only the calculateFoodSize value acts, by clicking the layout as if
                            // the user had tapped it; any other non-empty value is just cleared
                            // below.
                            if (view == "calculateFoodSize") {
                                (binding.calculateFoodSizeLayout as ConstraintLayout).performClick()

                            }
                            activity?.intent?.putExtra(
                                "openView",
                                ""
                            ) // Se manejo el evento así no vuelve a mandar el evento si la activividad regresa
                        }
                    }
                }
            }

            14 -> {
                val user = value as User?

                val fragment = owner as UpgradePromptDialog
                with(fragment) {
                    println("compare food UserUpdated")
                    // isPremium is set on the emitted user before the result is sent; for a null
                    // user the bundle carries false.
                    user?.isPremium = true
                    println("compare food User premium = ${user?.isPremium()}")
                    // The fragment result is sent under the key COMPARE_FOOD_UPDATE_PREMIUM before
                    // the dialog closes, so a listener registered for that key receives it.
                    ComposeSupport.sendFragmentResult(
                        Bundle().apply {
                            putBoolean("COMPARE_FOOD_UPDATE_PREMIUM", user?.isPremium() ?: false)
                        },
                        this,
                        "COMPARE_FOOD_UPDATE_PREMIUM"
                    )
                    dialog?.dismiss()
                }
            }

            15 -> {
                val user = value as User?

                val fragment = owner as PelneTecBottomSheet
                with(fragment) {
                    // ComposeParams bundles the fragment and both view models as the context for
                    // UpgradeViewBlock.
                    val sharedTransaction =
                        ComposeParams(this, mMenuSharedViewModels, mPlanViewmodel)

                    // A null user leaves the compose content unchanged, but setupListeners still
                    // runs on every emission.
                    if (user != null) {
                        (binding!!.composeView as ComposeView).setContent {
                            AppTheme {
                                UpgradeViewBlock(
                                    context = sharedTransaction,
                                    fragment = this,
                                    isPremium = user,
                                    isPelneTec = true
                                )
                            }
                        }
                    }

                    setupListeners()
                }
            }

            16 -> {
                val result = value as Response<*>

                val fragment = owner as FeedbackFragment
                with(fragment) {
                    // The response is not inspected: loading is hidden and the dialog is dismissed
                    // for any emission.
                    ViewUtils.setVisible(binding!!.loading.root, false)
                    dismiss() // Cerrar el DialogFragment después de enviar el feedback exitosamente
                }
            }

            17 -> {
                val response = value as Boolean

                val fragment = owner as ProgressPlanFragment
                with(fragment) {
                    // On true, the success animation, title, data refresh and 100 % label are
                    // applied; dismiss follows in both cases, so a false result closes the dialog
                    // without them.
                    if (response) {
                        (binding!!.animationView as LottieAnimationView).setAnimation(R.raw.loading_refresh_2)
                        (binding!!.titleText as AppCompatTextView).text = getString(R.string.plan_created_success)
                        refreshPlanData()
                        (binding!!.percentText as TextView).text = "100 %"
                    }
                    dismiss()
                }
            }

            18 -> {
                val response = value as Boolean

                val fragment = owner as ProgressDialogFragment
                with(fragment) {
                    if (response) {
                        // The same pattern applies here: refresh and 100 % happen only on true,
                        // and the dialog is always dismissed.
                        refreshProgressData()
                        (binding.percentText as TextView).text = "100 %"
                    }
                    dismiss()
                }
            }

            19 -> {
                val transactionIsSuccessful = value as Boolean

                val fragment = owner as ToastNotifier
                with(fragment) {
                    // Only a successful restore shows a toast; false shows nothing.
                    if (transactionIsSuccessful) Toast.makeText(
                        context,
                        context.getString(R.string.restore_successful),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            20 -> {
                val update = value as Boolean

                val fragment = owner as LanguageUnitsFragment
                with(fragment) {
                    // Progress and loading indicators are cleared before the result is checked, so
                    // they end for both outcomes.
                    ViewUtils.setFragmentProgress(this, false)
                    ViewUtils.setFragmentLoading(this, false)
                    if (update) {
                        // From API 33 the platform LocaleManager sets the app locales directly,
                        // and older versions go through AppCompatDelegate; in both paths the
                        // stored language code is lowercased first, so "EN" becomes the tag "en".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requireContext().getSystemService(LocaleManager::class.java)!!
                                .applicationLocales = LocaleList(
                                Locale.forLanguageTag(sharedPreferences.getLanguageCode().lowercase())
                            )

                        } else {
                            val appLocale: LocaleListCompat = LocaleListCompat
                                .forLanguageTags(sharedPreferences.getLanguageCode().lowercase())

                            AppCompatDelegate.setApplicationLocales(appLocale)
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                        }
                    } else {
                        ViewUtils.showMessage(
                            this,
                            getString(R.string.error_generic)
                        )
                    }
                }
            }

            else -> {
                // Any branch outside 0 to 20 lands here; the user is marked premium when non-null,
                // and the value, null included, is passed to updateUser.
                val user = value as User?

                val fragment = owner as PremiumUserFragment
                with(fragment) {
                    user?.isPremium = true
                    mPlanViewmodel.updateUser(user)
                }
            }
        }
    }
}
