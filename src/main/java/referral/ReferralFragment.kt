package referral

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.paywall2.PaywallViewModel

/**
 * The user's referral screen: it shows the user's referral code ([referralCode], upper-cased in
 * [binding]'s codeText) and keeps the invite link built from it ([referralLink]); the referral data is
 * read through the activity's PaywallViewModel ([referralViewModel]). Only the referral code's
 * collector (DispatchCollector kind 14) names it, which fills these; no file tells more of its content,
 * so its view is built in code: the code's text, centred.
 */
class ReferralFragment : Fragment() {

    /** The invite link of the user's code, empty until the code is read. */
    var referralLink: String = ""

    /** The user's referral code, empty while the user has none. */
    var referralCode: String = ""

    val referralViewModel: PaywallViewModel by activityViewModels()

    /** The screen's views, null outside onCreateView..onDestroyView. */
    var binding: ReferralBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val codeText = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(codeText)
        }
        binding = ReferralBinding(root, codeText)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** The referral screen's views: its root and the code's text. */
class ReferralBinding(val root: LinearLayout, val codeText: TextView)
