// Material's DropdownMenuEndIconDelegate (package-private in Material) in the shape the minifier left
// it (dropdown.DropdownIconDelegate): the dropdown text field's text view and its end icon.
package dropdown

import android.view.View
import android.widget.AutoCompleteTextView

class DropdownIconDelegate(
    @JvmField var autoCompleteTextView: AutoCompleteTextView?,
    @JvmField val endIconView: View,
)
