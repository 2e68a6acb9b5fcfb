package app.ui.callbacks4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.dispatch5.CheckYourEmailBinding
import com.dalrivo.technologies.Draleto.R

// The update notes page's views as SwitchObserver kind 8 reads them on the page's binding (the
// fragment's nullable binding, read after its loading layout).

/** The notes' pager: the binding's pager. */
val CheckYourEmailBinding?.viewPager: ViewPager2
    get() = this!!.pager

/** The pager's page indicator (the view with id indicator in the page). */
val CheckYourEmailBinding?.indicator: View?
    get() = this?.root?.findViewById(R.id.indicator)
