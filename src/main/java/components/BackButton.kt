package components

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dalrivo.technologies.Draleto.R

/** A screen's back arrow at [modifier]'s place; [onClick] closes the screen. */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Image(painter = painterResource(R.drawable.arrow_long_back_icon_24), contentDescription = "back")
    }
}
