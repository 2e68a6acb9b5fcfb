// Reaches circleindicator's CircleIndicator3 state that the library keeps private or protected, for the
// page callback of app.callbacks3 that repeats the indicator's own page-change handling: mLastPosition
// (the page the indicator last animated to) and mViewpager (the pager it is attached to).
package app.callbacks3

import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3

/** BaseCircleIndicator.mLastPosition (protected in the library, whose class is package-private) */
val CircleIndicator3.mLastPosition: Int
    get() = CircleIndicator3::class.java.superclass.getDeclaredField("mLastPosition").let {
        it.isAccessible = true
        it.getInt(this)
    }

/** CircleIndicator3.mViewpager (private in the library); a pager must be attached (setViewPager). */
val CircleIndicator3.mViewpager: ViewPager2
    get() = CircleIndicator3::class.java.getDeclaredField("mViewpager").let {
        it.isAccessible = true
        it.get(this) as ViewPager2
    }
