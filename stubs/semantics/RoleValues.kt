// The Int value of a semantics Role as the decompiled code of util/AppUtils.kt reads it (package
// semantics): Role keeps its value private, so it is told apart by the Role constants.
package semantics

import androidx.compose.ui.semantics.Role

/** Role's value: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList, 7 ValuePicker, 8 Carousel. */
val Role.value: Int
    get() = when (this) {
        Role.Button -> 0
        Role.Checkbox -> 1
        Role.Switch -> 2
        Role.RadioButton -> 3
        Role.Tab -> 4
        Role.Image -> 5
        Role.DropdownList -> 6
        Role.ValuePicker -> 7
        Role.Carousel -> 8
        else -> -1
    }
