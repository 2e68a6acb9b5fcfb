package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import app.adapter2.ProxyHandler
import app.di.AppComponent
import app.di.BaseApplication
import app.onboarding2.OnBoardingViewModel
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import dao.TemporaryDiscountDao
import kotlinx.coroutines.Dispatchers

/**
 * The stored user's temporary discount on this device (the latest one not yet ended, as
 * ProxyHandler.getLatestDiscount reads it); null without a user or a discount (ResumeDataObserver 0).
 */
internal fun OnBoardingViewModel.fetchTemporaryDiscount(): LiveData<TemporaryDiscount?> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        val userId = component.createAuthSession().getUser()?.id
        val database = component.database.get() as RoomDatabase
        emit(userId?.let { ProxyHandler(TemporaryDiscountDao(database)).getLatestDiscount(it)?.toTemporaryDiscount() })
    }

/** A lazily read flag's value, as the compiled observer reads the delegate (isRequestingData.value). */
internal val Boolean.value: Boolean get() = this
