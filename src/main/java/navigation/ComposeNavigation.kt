package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The nav controller of the fragment that hosts a Compose screen (params.fragment must be set). */
fun getNavController(params: ComposeParams): NavController =
    NavHostFragment.findNavController(requireNotNull(params.fragment) { "ComposeParams.fragment is not set" })

/** NavController.navigate(resId, args, navOptions), under the name the minifier left (l). */
fun NavController.l(resId: Int, args: Bundle?, navOptions: NavOptions?) = navigate(resId, args, navOptions)
