package app.ui.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.data.WinbackDiscount
import app.ui.compose4.OfferState
import app.ui.compose4.OfferStatus
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import discounts.DiscountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The discount offer sheet's state (DiscountOfferBottomSheet): the temporary discount stored for
 * the user and whether its sheet is open. The sheet opens when the stored discount is one of the
 * in-app offer types (WinbackDiscount) and has not ended; dismissing it closes it.
 */
class DiscountOfferViewModel(private val discounts: DiscountRepository) : ViewModel() {

    val uiState = MutableStateFlow(OfferState())

    /** The stored temporary discount; null until read or when there is none. */
    var temporaryDiscount: TemporaryDiscount? = null
        private set

    init {
        viewModelScope.launch {
            val discount = withContext(Dispatchers.IO) { discounts.getTemporaryDiscount() }
            temporaryDiscount = discount
            if (discount != null && WinbackDiscount.isInAppOfferType(discount.type) && discount.endDate.after(Date())) {
                uiState.value = uiState.value.copy(status = OfferStatus.OPEN)
            }
        }
    }

    fun dismissOffer() {
        uiState.value = uiState.value.copy(status = OfferStatus.CLOSE)
    }
}
