/*
 * View model holding one untyped MutableLiveData, so any value type can be stored in it.
 */
package app.paywall2;

import androidx.lifecycle.MutableLiveData;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;

public final class PayWallSharedViewModel extends BaseViewModel {

    public final MutableLiveData liveData = new MutableLiveData<>();



}
