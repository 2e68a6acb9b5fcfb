package app.callbacks4

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import shoppinglist.ShoppingListCalendarFragment

/**
 * Corrutina que actualiza el BottomSheet con retraso.
 *
 * Después de una pausa, asigna `expand` a un indicador del `BottomSheetBehavior` del fragmento.
 *
 * @property fragment Fragmento que contiene el BottomSheet.
 * @property expand Valor que se asigna al indicador del sheet.
 */
class DelayedSheetExpander(val fragment: ShoppingListCalendarFragment,val expand:Boolean): suspend (CoroutineScope) -> Unit {
    /**
     * Espera un tiempo definido y cambia el estado del sheet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // isDraggable is set only after 200 ms. If the coroutine is cancelled during the delay, it is never
        // set.
        kotlinx.coroutines.delay(200)  // Espera 200 ms
        Log.d("SCROLL", "TRUEE")
        // Nothing is assigned when the fragment has no bottomSheetBehavior.
        fragment.bottomSheetBehavior?.isDraggable = expand
    }
}
