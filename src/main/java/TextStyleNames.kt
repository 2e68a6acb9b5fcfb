import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * The text styles the import screens import without a package: a label (the name of a value) and
 * the value itself. Callers copy them with their colour and size.
 */

/** The style of a label: the theme's label style. */
@Composable
fun labelTextStyle(): TextStyle = MaterialTheme.typography.labelLarge

/** The style of a shown value: the theme's body style in medium weight. */
@Composable
fun valueTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
