package listeners

import android.view.View

/**
 * A class the minifier merged for several screens, told apart by [kind]. Kind 12 is the view
 * binding of the fasting number-of-meals screen: [root] is the screen's inflated layout, which
 * holds the container its page is shown in.
 */
class InchWheelListener(@JvmField val root: View, @JvmField val kind: Int)
