/*
 * Implements DatabaseFragment's callbacks and one-off values as a single function object whose
 * result depends on caseIndex. Some cases run UI actions and return Unit. Others read Boolean
 * flags from the fragment arguments, build a shuffled banner list or a sorted country menu, or
 * create a FoodSynonymReplacer. Case 7 creates instances for cases 18–21 and attaches them to
 * banners, so a banner tap re-enters invoke with another index. Callers must cast the Any result
 * to the type their case returns.
 */
package app.database

import android.os.Bundle
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.analytics.logEvent
import app.bundles.newBundle
import app.coroutines.SortComparator
import app.priveria.ui.BundleFactory
import app.bottomsheet.UploadProductSheet as CheckInConstants
import app.database.DatabaseCountry as AppConfig
import app.prefs.saveBooleanPref
import app.recipes.CustomRecipeFragment
import app.ui.actions2.FoodSynonymReplacer
import app.data.preferences.freeTrialManager
import app.ui.actions2.canShowDialog
import localization.getStringResource
import app.ui.actions2.showBanner
import createfood.CreateFoodBottomSheet as BannerType
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.CountryMenuItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.DatabaseBannerDraleto
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.show

/**
 * Actions and lazily computed values of [DatabaseFragment], selected by [caseIndex].
 */
class DatabaseFragmentLambda(
    private val fragment: DatabaseFragment,
    private val caseIndex: Int
) : () -> Any {

    /**
     * The when is an expression, so every branch yields a value; action branches end in an
     * explicit Unit so the result is not some incidental return value.
     */
    override operator fun invoke(): Any = with(fragment) {
        when (caseIndex) {
            0, 2 -> {
                // Cases 0 and 2 turn the language alert off. The stored preference is cleared
                // first, then the in-memory flag, so the alert stays off on later launches too.
                saveBooleanPref(sharedPreferences.sharedPreferences, "SHOW_LANGUAGE_DATABASE_ALERT", false)
                languageAlertShown = false
                Unit
            }

            // Case 1 shows the language/units picker as a bottom sheet, guarded by canShowDialog.
            // When opened from the plan fragment, it instead navigates by a raw destination id and
            // dismisses, without that guard.
            1 -> {
                when {
                    // The conditions are tested top to bottom, so when several flags are true only
                    // the first matching branch runs.
                    isFromPlannerTutorial() -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                    isFromPlanFragment() -> {
                        findNavController().navigate(
                            ActionOnlyNavDirections(2131362032)
                        )
                        dismiss()
                    }
                    isFromTallariaAddButton() || isFromBottomSheet() -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                    else -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                }
                Unit
            }

            // Case 3 does the same as case 1, except that the plan-fragment navigation and dismiss
            // also wait for canShowDialog.
            3 -> {
                when {
                    isFromPlannerTutorial() -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                    isFromPlanFragment() -> {
                        if (fragment.canShowDialog(fragment)) {
                            findNavController().navigate(
                                ActionOnlyNavDirections(2131362032)
                            )
                            dismiss()
                        }
                    }
                    isFromTallariaAddButton() || isFromBottomSheet() -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                    else -> {
                        if (fragment.canShowDialog(fragment)) {
                            LanguageUnitsFragment().apply {
                                arguments = newBundle("ARGS_IS_BOTTOMSHEET", true)
                            }.show(parentFragmentManager, "")
                        }
                    }
                }
                Unit
            }

            4 -> {
                // Case 4 navigates only when the fragment is not shown as a dialog and was not
                // opened from a log item. From a log item it asks the favorites view model
                // instead. Shown as a dialog and not from a log item, it does nothing.
                if (!showsDialog && !isFromLogItem()) {
                    // Any navigation exception is caught and dropped, so a failed navigate leaves
                    // the screen as it was.
                    try {
                        // Popping up to tallariaVoice inclusively replaces an existing entry, so
                        // repeated taps do not stack copies.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.tallariaVoice, true)
                            .build()
                        val bundle = Bundle().apply {
                            putString("ARGS_NAVIGATE_TO_FEATURE", "SHOW_TALLARIA_VOICE_FROM_DATABASE")
                        }
                        findNavController().navigate(R.id.tallariaVoice, bundle, navOptions)
                    } catch (e: Exception) {}
                } else if (isFromLogItem()) {
                    favoritesViewModel().requestAction("openTallariaVoice")
                }
                Unit
            }

            // Case 5 follows case 4 but passes a different feature string to the same destination,
            // and requests "openGeass" from the log-item path.
            5 -> {
                if (!showsDialog && !isFromLogItem()) {
                    try {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.tallariaVoice, true)
                            .build()
                        val bundle = Bundle().apply {
                            putString("ARGS_NAVIGATE_TO_FEATURE", "SHOW_GEASS_FROM_DATABASE")
                        }
                        findNavController().navigate(R.id.tallariaVoice, bundle, navOptions)
                    } catch (e: Exception) {}
                } else if (isFromLogItem()) {
                    favoritesViewModel().requestAction("openGeass")
                }
                Unit
            }

            6 -> {
                // Case 6 shows the search promo banner, with clicks routed through
                // OptionClickListener index 15.
                fragment.showBanner("SEARCH_PROMO_BANNER", OptionClickListener(fragment, 15))
                Unit
            }

            7 -> {
                // Case 7 returns a list of one to three banners: voice and geass when the
                // preferences report them, plus exactly one of the two premium banners.
                val bannerList = mutableListOf<DatabaseBannerDraleto>()
                val openTallariaVoiceAction = DatabaseFragmentLambda(fragment, 18)
                val openGeassAction = DatabaseFragmentLambda(fragment, 19)
                val openFreeTrialAction = DatabaseFragmentLambda(fragment, 20)
                val openNoFreeTrialAction = DatabaseFragmentLambda(fragment, 21)

                if (sharedPreferences.hasTallariaVoice()) {
                    bannerList.add(
                        DatabaseBannerDraleto(
                            type = "DATABASE_BANNER_TALLARIA",
                            titleId = R.string.tallaria_voice_premium,
                            subtitleId = R.string.tallaria_voice_premium_description,
                            iconResId = R.drawable.tallaria_mic_database_banner,
                            action = openTallariaVoiceAction
                        )
                    )
                }
                if (sharedPreferences.hasGeass()) {
                    bannerList.add(
                        DatabaseBannerDraleto(
                            type = "DATABASE_BANNER_GEASS",
                            titleId = R.string.geass_fullApp_title,
                            subtitleId = R.string.tallaria_voice_premium_description,
                            iconResId = R.drawable.ic_geass_database_tab,
                            action = openGeassAction
                        )
                    )
                }
                // A null freeTrialManager makes the safe call yield null, which isNullOrEmpty
                // treats as empty. So hasPremium is false and the free-trial banner is added.
                val hasPremium = !sharedPreferences.freeTrialManager?.productIdsHistory.isNullOrEmpty()
                if (!hasPremium) {
                    bannerList.add(
                        DatabaseBannerDraleto(
                            type = "DATABSE_BANNER_FREE_TRIAL",
                            titleId = R.string.title_banner_ft,
                            subtitleId = R.string.tallaria_voice_premium_description,
                            iconResId = R.drawable.ic_draleto_premium_app,
                            action = openFreeTrialAction
                        )
                    )
                } else {
                    bannerList.add(
                        DatabaseBannerDraleto(
                            type = "DATABASE_BANNER_PREMIUM_NORMAL",
                            titleId = R.string.title_banner_gs,
                            subtitleId = R.string.title_banner_gs_subtitle,
                            iconResId = R.drawable.ic_draleto_premium_app,
                            action = openNoFreeTrialAction
                        )
                    )
                }
                // Shuffled so the banner order varies between calls; for example, with voice and
                // geass present the three entries come back in a random order.
                bannerList.shuffle()
                bannerList
            }

            // Cases 8–16, apart from 11, return an argument flag; a null arguments bundle or an
            // absent key both give false.
            8 -> arguments?.getBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT") ?: false
            9 -> arguments?.getBoolean("TUTORIAL_ON_BOARDING") ?: false
            10 -> arguments?.getBoolean("ARGS_IS_FROM_ADDING_BUTTON_TALLARIA") ?: false
            // Case 11 is not an argument flag. It returns the current share-enabled value held by
            // productViewModel.
            11 -> productViewModel.isShareEnabled.value
            12 -> arguments?.getBoolean("ARGS_IS_INGREDIENT", false) ?: false
            13 -> arguments?.getBoolean("ADD_FOOD_TO_RECIPE", false) ?: false
            14 -> arguments?.getBoolean("IS_FROM_COMPARE_FOODS") ?: false
            15 -> arguments?.getBoolean("ARGS_IS_BOTTOM_SHEET", false) ?: false
            16 -> arguments?.getBoolean("IS_FRAGMENT", false) ?: false

            // Case 17 requires mUserViewModel to be set; if it is null, the !! throws a
            // NullPointerException.
            17 -> FoodSynonymReplacer(requireContext(), mUserViewModel!!.country, mUserViewModel!!.databaseLanguage)

            18 -> {
                // The stored count is only read here. For example, TALLARIA_VOICE_INTENTS of 2
                // logs "voiceTries", while 3 or more logs "voice0Tries".
                val isGeassLimit = sharedPreferences.sharedPreferences.getInt("TALLARIA_VOICE_INTENTS", 0) >= 3
                // Unlike DatabaseFragmentAction, which skips logging when the manager is null,
                // cases 18–25 use !! and throw if draletoAnalyticManager is null.
                draletoAnalyticManager!!.logTapDBBanner(
                    if (isGeassLimit) "voice0Tries" else "voiceTries"
                )
                // The tap is forwarded to the fragment's onRetryClick; the other banner cases
                // forward to onCancelClick or onCloseClick instead.
                onRetryClick.invoke()
                Unit
            }

            19 -> {
                draletoAnalyticManager!!.logTapDBBanner("geass")
                onCancelClick.invoke()
                Unit
            }

            20 -> {
                draletoAnalyticManager!!.logTapDBBanner("freeTrial")
                onCloseClick.invoke()
                Unit
            }

            // Cases 20 and 21 both call onCloseClick and differ only in the logged label.
            21 -> {
                draletoAnalyticManager!!.logTapDBBanner("noFreeTrial")
                onCloseClick.invoke()
                Unit
            }

            22 -> {
                val context = requireContext()
                // Case 22 builds one menu item per DatabaseCountry value, all sharing a single
                // listener. A flagRes of -1 falls back to flag_unknown, and the list is ordered
                // with SortComparator(3).
                OptionClickListener(fragment, 14).let { listener ->
                    AppConfig.values()
                        .map { config ->
                            CountryMenuItem(
                                id = config.code,
                                title = getStringResource(config.nameRes, context),
                                drawable = config.flagRes.takeIf { it != -1 } ?: R.drawable.flag_unknown,
                                onClickListener = listener,
                                isEnabled = true
                            )
                        }
                        .sortedWith(SortComparator(3))
                }
            }

            23 -> {
                // Case 23 first runs searchFoods with "reported", then logs createFoodTap with
                // source "dots" and shows the create-food sheet tagged "dots". The result is
                // whatever that show call returns.
                searchFoods("reported", "", true)
                draletoAnalyticManager!!.firebaseAnalytics.logEvent(
                    BundleFactory.createBundle(
                        "barcode", "",
                        "source", "dots"
                    ), analyticsEvent = "createFoodTap"
                )
                BannerType.newInstance().show(parentFragmentManager, "dots")
            }

            24 -> {
                Log.d("LOGEVENT", "dbCreateRecipeTap")
                draletoAnalyticManager!!.firebaseAnalytics.logEvent("dbCreateRecipeTap")
                searchFoods("reported", "", true)
                // Case 24 logs dbCreateRecipeTap to Logcat and to analytics, runs the same
                // reported search as case 23, and opens the recipe sheet with RECIPE_CUSTOM_ITEM
                // set to null.
                val customRecipeFragment = CustomRecipeFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("RECIPE_CUSTOM_ITEM", null)
                    }
                }
                customRecipeFragment.show(parentFragmentManager, "")
            }

            25 -> {
                draletoAnalyticManager!!.firebaseAnalytics.logEvent("dbManualEntryTap")
                // Case 25 runs searchFoods with "noAction" rather than "reported" before opening
                // manual entry.
                searchFoods("noAction", "", true)
                fragment.openManualEntry()
                Unit
            }

            // Case 26 shows the upload sheet without a barcode, unlike case 6 of
            // DatabaseFragmentAction.
            26 -> CheckInConstants.newInstance().show(parentFragmentManager, "")
            // Any index above 27, or any negative index, falls to the plan-search-bar flag below.
            27 -> arguments?.getBoolean("ARGS_IS_FROM_LOG_ITEM", false) ?: false
            else -> arguments?.getBoolean("ARGS_IS_FROM_PLAN_SEARCH_BAR", false) ?: false
        }
    }
}
