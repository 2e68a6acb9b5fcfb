/*
 * Runs one fragment action chosen by selector. The actions are finishing the activity, popping the
 * back stack, navigating with animation to one of two destinations, opening the app's store
 * listing, or showing a PriveRiaBottomSheet for a family-plan join. Selectors 0, 1 and 6 do
 * nothing when the fragment or its activity is null. The others use !! and throw on a null
 * fragment.
 */
package app.ui.compose2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.priveria.ui.PriveRiaMethod
import app.paywall2.PriveRiaSource
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import unnamed.navigateWithAnimation

class PriveRiaActions(
    private val fragment: Fragment?,
    private val selector: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (selector) {
    0 -> fragment?.activity?.finish()
    // Unlike selector 2, this does nothing when fragment is null.
    1 -> fragment?.let { it.findNavController().popBackStack() }
    2 -> fragment!!.findNavController().popBackStack()
    3 -> navigateWithAnimation(2131361904, fragment!!.findNavController())
    4 -> navigateWithAnimation(2131361907, fragment!!.findNavController())
    5 -> {
        val packageName = DraletoApplication.appContext.applicationContext.packageName
        // The market: scheme is tried first. If no activity handles it, ActivityNotFoundException
        // leads to the https listing on play.google.com instead.
        try {
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment!!.requireActivity().startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment!!.requireActivity().startActivity(intent)
        }
    }
    6 -> fragment?.activity?.finish()
    else -> {
        val method = PriveRiaMethod.FAMILY_PLAN_JOIN_MASTER
        val source = PriveRiaSource.REACTIVATE_SUBSCRIPTION
        val sheet = PriveRiaBottomSheet()
        val bundle = Bundle()
        // The method and source travel as serializable arguments, and the sheet is shown on the
        // parent fragment manager with an empty tag.
        bundle.putSerializable("FAMILY_PLAN_METHOD", method)
        bundle.putSerializable("PriveRiaBottomSheetSource", source)
        sheet.arguments = bundle
        sheet.show(fragment!!.parentFragmentManager, "")
    }
}
    }
}
