/*
 * Turns activity results and window-inset changes into actions on a DatabaseFragment, with one
 * class serving both roles and a kind number choosing the branch. A result can mark the user
 * premium, or send scanned foods to a food screen, a picker sheet or a comparison. When nothing
 * was found it can offer upload or creation flows, and it can open a create-food sheet from scan
 * data. Branches read and write state held by the fragment and its view models, such as
 * mUserViewModel, searchViewModel and the comparison list. The non-null asserts on mUserViewModel
 * and binding need both to exist when a callback arrives.
 */
package app.database

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.liveData
import app.animation2.DatabaseBottomSheetFragment
import createfood.CreateFoodBottomSheet as BannerType
import app.chat.ui.logFoodScanFreelancer
import app.compose.util.AppUtils
import app.ui.actions2.ViewUtils as AlertDialogUtils
import app.bottomsheet.UploadProductSheet as CheckInConstants
import app.pushnotification.sheet.SharedDataCoroutine
import app.repository.IntentExtras
import app.ui.compose3.ComposeSupport
import app.planner2.ObserverCallback
import app.planner2.observeLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ScanFoodNutritionLabelWithImage
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.ScanFoodFrontPackageWithImage
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import java.io.Serializable

/**
 * The same kind drives both callbacks: onActivityResult handles 0 and 1 itself and sends every
 * other value to its last branch, while onApplyWindowInsets handles 3 and sends every other value,
 * 0 and 1 included, to its default branch.
 */
class DatabaseFragmentCallbacks(
    val fragment: DatabaseFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult>,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val resultCode = result.resultCode
                // Only result code 100 marks the user premium and refreshes the banner; any other
                // code, RESULT_OK included, leaves both untouched.
                if (resultCode == 100) {
                    fragment.mUserViewModel!!.isPremium = true
                    fragment.updatePremiumBanner()
                }
            }
            1 -> {
                // Any result other than RESULT_OK, including a cancel, ends here without logging,
                // fetching or showing anything.
                if (result.resultCode != Activity.RESULT_OK) return
                val data = result.data

                val args = if (data != null) {
                    // From API 33 the list comes through IntentExtras.getFoodList, below that
                    // through getSerializableExtra under ARGS_FOOD; a missing extra or one that is
                    // not an ArrayList becomes null through the safe cast and falls into the empty
                    // branch below.
                    if (Build.VERSION.SDK_INT >= 33) IntentExtras.getFoodList(data) as? ArrayList<*> else data.getSerializableExtra("ARGS_FOOD") as? ArrayList<*>
                } else null

                // Missing data or a missing extra gives an empty barcode rather than null, so the
                // later checks and calls need no null handling.
                var barcodeScan = data?.getStringExtra("ARGS_BARCODE") ?: ""
                // Defaults to true when the intent or the extra is absent.
                val isFromFavorites = data?.getBooleanExtra("ARGS_IS_FROM_FAVORITES", true) ?: true

                if (!args.isNullOrEmpty()) {
                    Log.d("foodbarcode args", barcodeScan)
                    // With no barcode extra, the first barcode of the first food is used; the cast
                    // throws ClassCastException if that element is not a Food, and first() throws
                    // NoSuchElementException if its barcode list is empty.
                    if (barcodeScan.isEmpty()) {
                        barcodeScan = (args.first() as Food).barCodes.first()
                    }
                    Log.d("foodbarcode", (args.first() as Food).barCodes.toString())

                    // The found branch reports true here, while both no-result paths below report
                    // false with the same barcode and user fields.
                    logFoodScanFreelancer(fragment.draletoAnalyticManager, true, barcodeScan, fragment.mUserViewModel!!.isFreelancer, fragment.mUserViewModel!!.country)

                    val code: String = barcodeScan
                    // Fetched with true in this branch; the empty-result paths call the same
                    // method with false.
                    DatabaseViewModel.fetchProductByBarcode(
                        fragment.searchViewModel, true, code
                    )
                    // The tag for any sheet shown below records whether the fragment's own dialog
                    // was showing at the time.
                    val currentFragment = if (fragment.dialog != null && fragment.dialog!!.isShowing) {
                        "databaseBottomsheet"
                    } else {
                        "databaseFragment"
                    }
                    if (!fragment.isComparingFoods) {
                        // More than one food opens a picker sheet with the whole list, the scanned
                        // code and both flags; exactly one food skips the picker.
                        if (args.size > 1) {
                            val isFromLogItem = fragment.isFromLogItem
                            val bundle = Bundle()
                            val dialog = DatabaseBottomSheetFragment()
                            bundle.putSerializable("MEALITEM_DATA", args)
                            bundle.putBoolean("ARGS_IS_FROM_LOG_ITEM", isFromLogItem)
                            bundle.putString("ARGS_BARCODE_SCANNED", code)
                            bundle.putBoolean("IS_FROM_FAVORITES", isFromFavorites)
                            dialog.setArguments(bundle)
                            dialog.show(fragment.parentFragmentManager, currentFragment)
                        } else {
                            // The flag passed here is the inverse of isFromFavorites, so a result
                            // that left the extra unset, and so true, passes false.
                            DatabaseFragment.launchFoodAction(
                                fragment,
                                args.first() as Food,
                                false,
                                code,
                                null,
                                null,
                                !isFromFavorites,
                                null,
                                184
                            )
                        }
                    } else {
                        // Adding to a comparison needs an empty compare list or a premium user;
                        // for example a non-premium user with one item already listed has size 1,
                        // fails both tests and gets the premium-view result instead.
                        if (fragment.favoritesViewModel.compareItems.size < 1 || fragment.mUserViewModel!!.isPremium) {
                            if (args.size > 1) {
                                val isFromLogItem = fragment.isFromLogItem
                                val bundle = Bundle()
                                val dialog = DatabaseBottomSheetFragment()
                                bundle.putSerializable("MEALITEM_DATA", args)
                                bundle.putBoolean("ARGS_IS_FROM_LOG_ITEM", isFromLogItem)
                                bundle.putString("ARGS_BARCODE_SCANNED", code)
                                bundle.putBoolean("IS_FROM_FAVORITES", isFromFavorites)
                                dialog.setArguments(bundle)
                                dialog.show(fragment.parentFragmentManager, currentFragment)
                            } else {
                                val bundle = Bundle()
                                // One food goes back to the caller as a fragment result keyed
                                // ADD_COMPARE_MEAL_ITEM, then the fragment's dialog, if any, is
                                // closed.
                                bundle.putSerializable("MEAL_ITEM_TO_COMPARE", args.first() as Serializable)
                                ComposeSupport.setFragmentResult(bundle, fragment, "ADD_COMPARE_MEAL_ITEM")
                                fragment.dialog?.dismiss()
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("COMPARE_FOOD_SHOW_PREMIUM_VIEW", true)
                            // The premium prompt is also delivered as a fragment result and the
                            // dialog closed, leaving the receiver to show it.
                            ComposeSupport.setFragmentResult(bundle, fragment, "COMPARE_FOOD_SHOW_PREMIUM_VIEW")
                            fragment.dialog?.dismiss()
                        }
                    }
                } else {
                    // No foods came back; both flags default to false when absent.
                    val shouldOpenCreateFood = data?.getBooleanExtra("ARGS_SHOW_POPUP_ALERT", false) ?: false
                    val openFragmentCreate = data?.getBooleanExtra("ARGS_OPEN_UPLOAD_PRODUCTS", false) ?: false
                    // The upload flag wins over the create-food flag, and the barcode passed may
                    // be empty if the intent had none.
                    if (openFragmentCreate) {
                        val checkInConstants = CheckInConstants.newInstance(barcodeScan, null, 12)
                        checkInConstants.show(fragment.parentFragmentManager, "")
                    } else {
                        // With the preference flag unset and a non-freelancer user, the fetch and
                        // log run and then a non-cancelable dialog asks the user to choose.
                        if (!fragment.sharedPreferences.isFlagSet && !fragment.mUserViewModel!!.isFreelancer) {
                            println("ENTRO AQUI2")
                            DatabaseViewModel.fetchProductByBarcode(fragment.searchViewModel, false, barcodeScan)
                            logFoodScanFreelancer(fragment.draletoAnalyticManager, false, barcodeScan, fragment.mUserViewModel!!.isFreelancer, fragment.mUserViewModel!!.country)
                            val title = fragment.getString(2132017408)
                            val message = fragment.getString(2132021586)
                            val confirmText = fragment.getString(2132017900)
                            val cancelText = fragment.getString(2132020883)
                            // DatabaseFragmentAction kinds 7 and 8 back the positive and negative
                            // buttons, and both receive the same barcode.
                            val selected = DatabaseFragmentAction(fragment, barcodeScan, 7)
                            val selected2 = DatabaseFragmentAction(fragment, barcodeScan, 8)
                            AlertDialogUtils.showAlertDialog(
                                fragment,
                                AlertDialogObject(
                                    title = title,
                                    message = message,
                                    positiveText = confirmText,
                                    negativeText = cancelText,
                                    onPositive = selected,
                                    onNegative = selected2,
                                    isCancelable = false
                                ),
                                false,
                                4
                            )
                        } else {
                            println("ENTRO AQUI $barcodeScan")
                            // On this path nothing happens unless the create-food flag is set;
                            // then the fetch and log run, and live data built from
                            // SharedDataCoroutine on the menu view model's coroutine context is
                            // observed with the view lifecycle owner, with ObserverCallback
                            // receiving the barcode.
                            if (shouldOpenCreateFood) {
                                DatabaseViewModel.fetchProductByBarcode(fragment.searchViewModel, false, barcodeScan)
                                logFoodScanFreelancer(fragment.draletoAnalyticManager, false, barcodeScan, fragment.mUserViewModel!!.isFreelancer, fragment.mUserViewModel!!.country)
                                val menuSharedViewModel = fragment.mMenuSharedViewModels
                                AppUtils.observeLiveData(
                                    liveData(menuSharedViewModel.coroutineContext, block = SharedDataCoroutine(menuSharedViewModel, null)),
                                    fragment.viewLifecycleOwner,
                                    ObserverCallback(fragment, barcodeScan, 6)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here and handles a scan or create-food
                // result.
                val resultCode = result.resultCode
                println("scan create food response $resultCode")
                // On cancel, a pending barcode that is neither null nor empty is searched again
                // and the search query cleared; otherwise nothing happens.
                if (resultCode == Activity.RESULT_CANCELED) {
                    val pendingCode = fragment.searchViewModel.pendingBarcode.value
                    if (!pendingCode.isNullOrEmpty()) {
                        fragment.searchViewModel.searchByBarcode(fragment.searchViewModel.pendingBarcode.value!!)
                        fragment.searchViewModel.searchQuery.value = ""
                    }
                }
                // On success each extra is read with the same API 33 split as above, and any
                // missing or wrongly typed one becomes null.
                if (resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data

                    val scanFoodFrontPackageWithImage: ScanFoodFrontPackageWithImage? =
                        if (data != null) {
                            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getScanFoodPackage(data) as? ScanFoodFrontPackageWithImage else data.getSerializableExtra("SCAN_FOOD_PACKAGE") as? ScanFoodFrontPackageWithImage
                        } else null

                    val scanFoodWithNutritionalLable: ScanFoodNutritionLabelWithImage? =
                        if (data != null) {
                            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getScanNutritionalLabel(data) as? ScanFoodNutritionLabelWithImage else data.getSerializableExtra("SCAN_FOOD_NUTRITIONAL_LABEL") as? ScanFoodNutritionLabelWithImage
                        } else null

                    val barcode: String? = data?.getStringExtra("SCANNED_BARCODE")

                    val food: Food? =
                        if (data != null) {
                            if (Build.VERSION.SDK_INT >= 33) IntentExtras.getFoodFromIntent(data) as? Food else data.getSerializableExtra("ARGS_FOOD") as? Food
                        } else null

                    // Defaults to true when the intent or the extra is absent.
                    val isNewBarcode = data?.getBooleanExtra("IS_NEW_BARCODE", true) ?: true
                    // A returned Food goes to launchFoodAction; otherwise a create-food sheet is
                    // built from whatever scan data came back.
                    if (food != null) {
                        DatabaseFragment.launchFoodAction(fragment, food, false, null, null, null, false, null, 252)
                    } else {
                        val fragment22 = BannerType.newInstance(null, null, null, 15)
                        val args = fragment22.arguments
                        // Extras are added only when the sheet already has an arguments bundle,
                        // and each scan object or barcode only when non-null.
                        if (args != null) {
                            args.putBoolean("SCAN_PRODUCT", true)
                            if (scanFoodFrontPackageWithImage != null) {
                                args.putSerializable("SCAN_FOOD_PACKAGE", scanFoodFrontPackageWithImage)
                            }
                            if (scanFoodWithNutritionalLable != null) {
                                args.putSerializable("SCAN_FOOD_NUTRITIONAL_LABEL", scanFoodWithNutritionalLable)
                            }
                            if (barcode != null) {
                                args.putString("SCANNED_BARCODE", barcode)
                            }
                            args.putBoolean("IS_NEW_BARCODE", isNewBarcode)
                        }
                        println("log envent create photo source -> " + fragment.searchViewModel.currentCountry)
                        val analyticManager = fragment.draletoAnalyticManager
                        val bundle = Bundle()
                        // The analytics event uses the current country as source and an empty
                        // string when no barcode came back; the same country then serves as the
                        // sheet's tag.
                        bundle.putString("source", fragment.searchViewModel.currentCountry)
                        bundle.putString("barcode", barcode ?: "")
                        analyticManager.getEventLogger().logEvent(bundle, "createFoodTap")
                        fragment22.show(fragment.parentFragmentManager, fragment.searchViewModel.currentCountry)
                    }
                }
            }
        }
    }

    /**
     * Both branches forward the keyboard's bottom inset to the fragment and return the insets
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            3 -> {
                // Kind 3 only reports the keyboard height and leaves padding alone.
                fragment.onKeyboardHeightChanged(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            }
            else -> {
                val systemBars = insets.getInsets(519)
                insets.getInsets(2)
                val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime())
                fragment.binding!!.contentView.updateLayoutParams<ConstraintLayout.LayoutParams> { }
                fragment.onKeyboardHeightChanged(keyboard.bottom)
                // Top padding takes the top of the systemBars insets and bottom padding is set to
                // zero, while left and right padding stay as they were.
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
            }
        }
        return insets
    }
}
