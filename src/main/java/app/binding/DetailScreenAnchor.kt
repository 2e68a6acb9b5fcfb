package app.binding

import android.view.View

/**
 * The view a meal header's options menu is anchored to (SwitchingClickListener kind 10 hands it to
 * onMealHeaderClick): the header's trailing (options) icon.
 */
val DetailScreenBinding.anchorView: View
    get() = trailingIcon
