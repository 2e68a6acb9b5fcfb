package options

/**
 * The click listener the option picker's row holder (picker.NutritionViewHolder) keeps for its row; the
 * holder only keeps it, and no file calls a member of it.
 */
interface OptionClickListener
