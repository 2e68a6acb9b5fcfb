package paywall

/** Told which store the user picked on the paywall (its store id). */
fun interface StoreSelectionListener {
    fun onStoreSelected(storeId: String)
}
