package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The layout of the onboarding's food list (InitialOnboardingFoodDataUserFragment): the headers and
 * food chips flow in rows and wrap (Flexbox). The edit sheet's touch listener asks it for the first
 * visible row to let the sheet be dragged only while the list is at its top.
 */
class RecyclersLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    /**
     * The first child in [fromIndex, toIndex) that is visible in the list (entirely, with
     * [completelyVisible]), or null.
     */
    fun findOneVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean): View? {
        val top = paddingTop
        val bottom = height - paddingBottom
        for (i in fromIndex until toIndex) {
            val child = getChildAt(i) ?: continue
            val childTop = getDecoratedTop(child)
            val childBottom = getDecoratedBottom(child)
            val visible = if (completelyVisible) childTop >= top && childBottom <= bottom else childBottom > top && childTop < bottom
            if (visible) return child
        }
        return null
    }
}

/** The food list's layout manager under the name the food screen builds it by. */
typealias InitialOnboardingFoodDataUserFragmentLayoutManager = RecyclersLayoutManager
