package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of [fragment]'s nav host, as the profile and settings actions call it
 * (AppUtils.getFragmentStore(fragment)). They pass the compose params' fragment, which may be null:
 * a null fragment (or one outside a nav host) throws.
 */
fun AppUtils.Companion.getFragmentStore(fragment: Fragment?): NavController =
    NavHostFragment.findNavController(requireNotNull(fragment) { "no fragment to navigate from" })
