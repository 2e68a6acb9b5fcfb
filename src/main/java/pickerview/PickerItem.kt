package pickerview

/** One row of a PickerView: the value it stands for and the text it shows. */
data class PickerItem(val value: Any, val label: String = value.toString())
