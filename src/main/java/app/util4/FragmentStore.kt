package app.util4

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the navigation graph this fragment is shown in (AppUtils.getFragmentStore),
 * as the cancel-subscription and camera screens call it on the fragment.
 */
fun Fragment.getFragmentStore(): NavController = AppUtils.getFragmentStore(this)
