package app.ui.listeners

import app.fasting.SuccessFastingBottomSheetBase

/**
 * Whether closing the fasting success sheet hands the activity result 100 back (ClickHandler kind
 * 20). Nothing in the tree asks for that result, so it is false.
 */
@Suppress("UnusedReceiverParameter")
val SuccessFastingBottomSheetBase.shouldSetResult: Lazy<Any>
    get() = lazyOf(false)

/**
 * The plan-sync banner's sync icon, which ClickHandler kind 28 turns while a sync is asked for:
 * the banner's first image view (a reading: the layout's id names are not in the tree).
 */
val app.binding.PlanSyncBinding.syncIcon: android.widget.ImageView
    get() = decreaseCaloriesButton
