package app.ui.listeners

import app.fasting.SuccessFastingBottomSheetBase

/**
 * Whether closing the fasting success sheet hands the activity result 100 back (ClickHandler kind
 * 20). Nothing in the tree asks for that result, so it is false.
 */
@Suppress("UnusedReceiverParameter")
val SuccessFastingBottomSheetBase.shouldSetResult: Lazy<Any>
    get() = lazyOf(false)
