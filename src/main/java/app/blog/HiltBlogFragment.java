/*
 * Hilt base for BlogFragment: both onAttach overloads create componentManager on demand and fetch
 * the generated component once, guarded by injected. generatedComponent builds its hj.j_2 holder
 * with double-checked locking on componentLock, and getContext and onGetLayoutInflater hand out
 * hj.o_2 objects, so the fragment's context and inflated views go through them.
 */
package app.blog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment;

/**
 * Base class of {@link BlogFragment} that lazily creates its Hilt component and wraps
 * its context and layout inflater.
 */
public abstract class HiltBlogFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder fully built by
     * another thread.
     */
    public volatile hj.j_2 componentHolder;

    public final Object componentLock = new Object();

    public hj.o_2 componentManager;

    public boolean contextRetained;

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag keeps the component lookup to the first attach even when both onAttach
        // overloads run.
        if (!injected) {
            injected = true;
            InjectableBottomSheetHost component = (InjectableBottomSheetHost) generatedComponent();
            BlogFragment blogFragment = (BlogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hj.o_2 hiltContextWrapper = this.componentManager;
        // Checked before ensureComponentManager so an existing componentManager is compared with
        // the new activity through hj.j_2.b; a first attach, with no manager yet, always passes.
        y7.c_2.w(hiltContextWrapper == null || hj.j_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            InjectableBottomSheetHost component = (InjectableBottomSheetHost) generatedComponent();
            BlogFragment blogFragment = (BlogFragment) this;
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new hj.o_2(super.getContext(), this);
            this.contextRetained = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new hj.j_2(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // contextRetained is set only where componentManager is created, so when it is true the
        // existing manager is returned and ensureComponentManager never builds one on a null
        // context.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gj.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater once_onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives a copy of the inflater a new hj.o_2 built from the parent inflater
        // and this fragment, leaving the parent inflater unchanged.
        return once_onGetLayoutInflater.cloneInContext(new hj.o_2(once_onGetLayoutInflater, this));
    }
}
