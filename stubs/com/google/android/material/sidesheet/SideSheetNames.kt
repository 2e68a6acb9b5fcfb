// Names the minifier left for members of Material's SideSheetBehavior and its drag helper, as the
// side sheet's settling runnable (TaskRunner kind 22) calls them: l is the behavior's drag helper,
// f() the helper's continueSettling(true), k_3 the behavior's state and x(state) its
// setStateInternal. The behavior's members are package-private, hence this package.
package com.google.android.material.sidesheet

import androidx.customview.widget.ViewDragHelper

/** SideSheetBehavior.getViewDragHelper(). */
val SideSheetBehavior<*>.l: ViewDragHelper?
    get() = getViewDragHelper()

/** SideSheetBehavior.getState(). */
val SideSheetBehavior<*>.k_3: Int
    get() = state

/** SideSheetBehavior.setStateInternal(state). */
fun SideSheetBehavior<*>.x(state: Int) = setStateInternal(state)

/** ViewDragHelper.continueSettling(true): true while the view is still settling. */
fun ViewDragHelper.f(): Boolean = continueSettling(true)
