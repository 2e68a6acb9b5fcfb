package app.food.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StringResources;
import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;
import app.viewmodel.ViewModelFactories;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;

/**
 * The Hilt base of {@link MultipleDaysDialogFragment} (the multiple-days picker sheet), in the form
 * Hilt's Gradle plugin generates for an @AndroidEntryPoint bottom sheet: it builds the sheet's
 * component on attach and injects the BaseBottomSheet members.
 */
public abstract class DropdownItem extends BaseBottomSheet implements ComponentInjectable {

    /**
     * Created lazily by generatedComponent. It is volatile so the unlocked null check sees a fully
     * built instance.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;
    public boolean hasContext;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach first, so super.getContext() is non-null when the wrapper is built.
        // Injection follows so members are set before later callbacks.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a repeat attach comes from a different activity than the existing wrapper's,
        // since that wrapper is never replaced.
        StringResources.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void inject() {
        // Both onAttach overloads call this method, so the flag keeps injection to one run. It is
        // set first, so a failing provider is not retried.
        if (!injected) {
            injected = true;
            // The component is a FragmentComponent; this instance is a MultipleDaysDialogFragment.
            Object bottomSheetComponent = generatedComponent();
            MultipleDaysDialogFragment sheet = (MultipleDaysDialogFragment) this;
            AppComponent appComponent = ((FragmentComponent) bottomSheetComponent).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.draletoAnalyticsManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final Context getContext() {
        Context superContext = super.getContext();
        // Returns null before attach, unless hasContext was set true on an earlier attach. Then
        // the old wrapper is returned.
        if (superContext == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Captures the context present on the first call. Later attaches reuse it.
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            hasContext = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here resolve against this sheet's Hilt wrapper, not the bare context.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this)
        );
    }
}
