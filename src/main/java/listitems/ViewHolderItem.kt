package listitems

/** A row of the meal-item list of MultiViewAdapter (mode 0): a meal item or a helper row. */
interface ViewHolderItem
