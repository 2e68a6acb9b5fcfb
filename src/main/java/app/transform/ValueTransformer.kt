package app.transform

import androidx.viewpager2.widget.ViewPager2

/**
 * The page transformer role of the app's merged callback classes (MultiRoleAdapter's
 * transformPage): ViewPager2's PageTransformer, as the meal plan builder's week pager is given one.
 */
typealias ValueTransformer = ViewPager2.PageTransformer
