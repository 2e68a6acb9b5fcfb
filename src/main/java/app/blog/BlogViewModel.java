/*
 * View model that keeps a search data source, a toast LiveData and zl.u0_2 fields each filled from
 * zl.s_2.b with a starting argument (debounceMs from 200L, pageState from a pair of Qj.w_2.d and
 * an empty string). Its constructor hands a SearchLoadCoroutine bound to itself to wl.D_2.B
 * together with the androidx view-model scope.
 */
package app.blog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;

import app.onboarding.PhoneService;
import app.util2.HelperFunctions;
import datastore.UniversalSearchDataStore;
import countries.CountryCodes;
import search.SearchDataSource;

public final class BlogViewModel extends BaseViewModel {

    public final SearchDataSource repository;

    public final MutableLiveData toastMessage;

    public final zl.u0_2 searchQuery = zl.s_2.b(null);

    public final zl.u0_2 pageState = zl.s_2.b(new kotlin.Pair(Qj.w_2.d, ""));

    public final zl.u0_2 loadingState = zl.s_2.b(null);

    public final zl.u0_2 errorState = zl.s_2.b(null);

    public final zl.u0_2 debounceMs = zl.s_2.b(200L);

    public BlogViewModel(SearchDataSource searchRepositoryImpl, UniversalSearchDataStore universalSearchDataStore, HelperFunctions helperFunctions, CountryCodes countryCode, PhoneService phoneService) {
        this.repository = searchRepositoryImpl;
        Boolean bool = Boolean.FALSE;
        // Starts as the pair (false, "").
        this.toastMessage = new MutableLiveData(new kotlin.Pair(bool, ""));
        zl.s_2.b(Qj.w_2.d);
        new MutableLiveData(bool);
        // Runs after Java has applied every field initializer above, so the coroutine given this
        // object sees the fields already set; the scope passed is the one androidx cancels when
        // the view model is cleared.
        wl.D_2.B(ViewModelKt.getViewModelScope(this), null, new SearchLoadCoroutine(this, null), 3);
    }
}
