// The loading indicator the discount screen shows while a purchase runs (com.facebook.appevents.AppUtils
// .discountOfferScreen), which the minifier merged into b4.b_2 (as c, both arguments left at their
// defaults). No file tells its look: a plain stand-in, Material 3's CircularProgressIndicator centred in
// the space it is given.
package b4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A progress indicator centred on [modifier] (the whole space by default). */
@Composable
fun LoadingIndicator(modifier: Modifier?) {
    Box(modifier = modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The import-data preview's indicator, merged into b4.b_2 as k(size): its one argument is a boxed Dp
 * (25.dp), read here as the indicator's size (a reading: no file tells its look).
 */
@Composable
fun SizedLoadingIndicator(size: Any) {
    CircularProgressIndicator(modifier = Modifier.size(size as Dp))
}
