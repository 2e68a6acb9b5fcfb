package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns the swap pager's pages like the outside faces of a cube: each page rotates around its
 * edge with the scroll (90 degrees per page) and pages out of sight are hidden. In build-meal mode
 * the turn is half as deep, so the neighbouring options stay readable.
 */
class CubeOutsideTransformer(private val isBuildMealMode: Boolean) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1f || position > 1f) {
            page.alpha = 0f
            return
        }
        page.alpha = 1f
        val maxAngle = if (isBuildMealMode) 45f else 90f
        page.cameraDistance = page.width * 20f
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = maxAngle * position
    }
}
