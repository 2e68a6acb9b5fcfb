// Stands in for the view-model factory type of Hilt's Compose integration under the name the
// minifier left (gj.i_2): the factory androidx.hilt.navigation.compose builds (R3.a_2.a).
package gj

import androidx.lifecycle.ViewModelProvider

typealias i_2 = ViewModelProvider.Factory
