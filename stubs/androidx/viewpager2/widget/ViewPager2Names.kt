// Names the minifier left for ViewPager2's members, as the app's pagers call them:
// d registerOnPageChangeCallback. Each hands on to the real ViewPager2 method.
package androidx.viewpager2.widget

/** registerOnPageChangeCallback(callback) */
fun ViewPager2.d(callback: ViewPager2.OnPageChangeCallback) = registerOnPageChangeCallback(callback)
