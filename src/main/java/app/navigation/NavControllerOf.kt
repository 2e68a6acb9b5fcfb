package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph [fragment] sits in (NavHostFragment.findNavController). */
fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
