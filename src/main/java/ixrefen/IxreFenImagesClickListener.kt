/*
 * Dispatches every click on the check-in images screen by kind. Kind 0 and the fallback branch
 * raise one of the two stacked cards and switch which tap area is shown. Kinds 2, 4 and 5 pick the
 * horizontal, vertical or diagonal layout. Kind 1 opens the share menu wired to
 * IxreFenImagesAction kinds 3 to 6, kind 3 opens a two-switch popup, and kind 6 draws a new random
 * pair of check-ins. Kind 7 goes back, kind 8 swaps the two images, and kind 9 makes only the
 * first image slot clickable.
 */
package ixrefen

import android.view.View
import androidx.lifecycle.viewModelScope
import callbacks.SharedCallback
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PopupMenuSwitchItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenImagesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import kotlin.random.Random
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import app.progress.IxreFenPhotoShareSuspendLambda
import app.progress.compareRandomPhotosCheckIn
import app.ui.actions2.ViewUtils

class IxreFenImagesClickListener(
    private val fragment: IxreFenImagesFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b = fragment.binding!!
                // Kind 0 and the fallback branch mirror each other: here the bottom-right card is
                // raised to elevation 10 and only the top-left tap area is visible.
                b.topLeftCard.elevation = 0f
                b.bottomRightCard.elevation = 10f
                ViewUtils.setVisible(b.tapAreaTopLeft, true)
                ViewUtils.setVisible(b.tapAreaBottomRight, false)
                return
            }
            1 -> {
                val checkInViewModel = fragment.checkInViewModel
                // The share work runs in the view model's scope, and nothing here waits for it
                // before the menu opens.
                checkInViewModel.viewModelScope.launch(
                    block = { IxreFenPhotoShareSuspendLambda(checkInViewModel).invoke(this) },
                )
                // Each share slot gets a new action instance bound by method reference, so every
                // slot keeps a reference to this fragment for as long as the menu holds it.
                ViewUtils.showShareMenu(
                    fragment,
                    ShareMenuFunctionalities(
                        view,
                        fragment.binding!!.shareMenuAnchor,
                        SharedCallback(19),
                        SharedCallback(19),
                        IxreFenImagesAction(fragment, 3)::invoke,
                        IxreFenImagesAction(fragment, 4)::invoke,
                        IxreFenImagesAction(fragment, 5)::invoke,
                        IxreFenImagesAction(fragment, 6)::invoke,
                        activityPath = "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.CheckInsActivity",
                        showDefaultLogoDraleto = false,
                    ),
                    true,
                    -1,
                )
                return
            }
            2 -> {
                val b = fragment.binding!!
                ViewUtils.setVisible(b.layoutModeHorizontal, true)
                ViewUtils.setVisible(b.layoutModeVertical, false)
                ViewUtils.setVisible(b.layoutModeDiagonal, false)
                // Horizontal mode is set inline by toggling the three mode indicators and the
                // layoutMode string, while kinds 4 and 5 hand off to setVerticalLayout and
                // setDiagonalLayout.
                fragment.layoutMode = "HORIZONTAL"
                fragment.updateImageViews()
                fragment.updateComparisonState()
                fragment.updateLayoutState()
                return
            }
            // Each switch starts from its current view model flag and writes back through
            // IxreFenImagesCallback kind 1 or 2.
            3 -> {
                val navMethod =
                    arrayOf<PopupMenuSwitchItem>(
                        PopupMenuSwitchItem(
                            0,
                            fragment.getString(2132021884),
                            IxreFenImagesCallback(
                                fragment,
                                1,
                            ),
                            true,
                            fragment.checkInViewModel.isFirstLoad,
                            false,
                        ),
                        PopupMenuSwitchItem(
                            0,
                            fragment.getString(2132018590),
                            IxreFenImagesCallback(
                                fragment,
                                2,
                            ),
                            true,
                            fragment.checkInViewModel.isEnabled,
                            false,
                        ),
                    )
                val arrayToList = listOf(*navMethod)
                ViewUtils.showPopupMenu(fragment, fragment.requireContext(), arrayToList, view)
                return
            }
            4 -> {
                fragment.setVerticalLayout()
                fragment.updateComparisonState()
                fragment.updateLayoutState()
                return
            }
            5 -> {
                fragment.setDiagonalLayout()
                fragment.updateComparisonState()
                fragment.updateLayoutState()
                return
            }
            6 -> {
                val checkInViewModel2 = fragment.checkInViewModel
                // The view model's random-compare work is launched alongside the local pair draw
                // below, and neither waits for the other.
                checkInViewModel2.viewModelScope.launch(
                    block = { checkInViewModel2.compareRandomPhotosCheckIn(this) },
                )
                // The current check-ins are copied so that later changes to the live data cannot
                // affect the draw; a null value counts as empty.
                val data =
                    ArrayList(
                        fragment.checkInViewModel.checkInLiveData.value ?: ArrayList<CheckInData>(),
                    )
                val dataNew = ArrayList<CheckInData>()
                // This guard is what lets the loop end. With at least two distinct check-ins and
                // one not yet compared, say C when compare items are [A, B], the pair (C, A)
                // passes. So an acceptable pair always exists, and random draws eventually find
                // it.
                if (data.distinct().size < 2 || data.all { it in fragment.compareItems }) return
                // Draw random pairs until two different check-ins not already compared are found
                while (true) {
                    dataNew.clear()
                    val random = Random.Default
                    // The two picks are independent, so the same item can come up twice; such
                    // draws are rejected below and retried.
                    val asCheckInData = data.random(random)
                    val asCheckInData2 = data.random(random)
                    dataNew.add(asCheckInData)
                    dataNew.add(asCheckInData2)
                    // containsAll checks membership only, so with compare items [A, B] the pair
                    // (B, A) is rejected just like (A, B), while (A, C) is accepted.
                    if (asCheckInData != asCheckInData2 && !fragment.compareItems.containsAll(dataNew)) {
                        // Only the new pair is posted for observers; compareItems is not changed
                        // in this branch.
                        fragment.checkInViewModel.selectedCheckIns.postValue(dataNew)
                        return
                    }
                }
            }
            7 -> {
                FragmentNavigation.findNavController(fragment).navigateUp()
                return
            }
            8 -> {
                // Flipping twice restores the original order; the images and comparison state are
                // refreshed, but the layout is not.
                fragment.isSwapped = !fragment.isSwapped
                fragment.updateImageViews()
                fragment.updateComparisonState()
                return
            }
            9 -> {
                val p = fragment.binding!!
                p.firstImageSlot.isClickable = true
                // Nothing in this listener makes the second slot clickable again.
                p.secondImageSlot.isClickable = false
                ViewUtils.showToast(fragment, "1")
                return
            }
            else -> {
                // Any kind from 10 up lands here, raising the top-left card and showing only the
                // bottom-right tap area, the reverse of kind 0.
                val b2 = fragment.binding!!
                b2.topLeftCard.elevation = 10f
                b2.bottomRightCard.elevation = 0f
                ViewUtils.setVisible(b2.tapAreaTopLeft, false)
                ViewUtils.setVisible(b2.tapAreaBottomRight, true)
                return
            }
        }
    }
}
