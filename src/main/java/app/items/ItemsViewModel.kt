package app.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.items.models.ItemEntry

/**
 * The view model of an items list whose rows can be swiped away (AnimatedMealItemContent, mode 1):
 * a tap on a row makes its entry the selected one, which the screen observes.
 */
class ItemsViewModel : ViewModel() {
    private val _selectedItem = MutableLiveData<ItemEntry?>(null)

    /** The entry tapped last (null until a row is tapped). */
    val selectedItem: LiveData<ItemEntry?> get() = _selectedItem

    fun onItemClick(entry: ItemEntry) {
        _selectedItem.value = entry
    }
}
