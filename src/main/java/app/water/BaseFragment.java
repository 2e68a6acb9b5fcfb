package app.water;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_GeneratedInjector;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.helpers.PermissionsManager;

/**
 * Hilt-style base of WaterReminderFragment. Views inflated in this fragment get a context
 * wrapper that leads to the fragment's component, and BaseFragment's members are injected once,
 * when the fragment first attaches.
 */
public abstract class BaseFragment extends com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment {
    public hj.o_2 componentContext;
    public boolean contextWrapped;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when the existing wrapper belongs to this same activity.
        hj.o_2 wrapper = this.componentContext;
        y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /** Built once; later attaches keep the first wrapper. */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new hj.o_2(super.getContext(), this);
            this.contextWrapped = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only before attach, while no wrapped context was recorded.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new hj.o_2(inflater, this));
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this; the flag keeps injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((BaseFragment_GeneratedInjector) generatedComponent()).injectBaseFragment(this);
            // The cast holds only for WaterReminderFragment, the one subclass; its own member is set here.
            AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
            WaterReminderFragment fragment = (WaterReminderFragment) this;
            fragment.permissionsManager = (PermissionsManager) appComponent.permissionsManagerProvider.get();
        }
    }

    /**
     * Opens this screen over the activity's content (the plan tab opens it the way a sheet is
     * shown); back closes it.
     */
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // The activity's content is in the activity's manager: a fragment's own manager (the plan
        // page's parent) hands on to it.
        androidx.fragment.app.FragmentManager host = manager.getFragments().isEmpty()
                ? manager : manager.getFragments().get(0).requireActivity().getSupportFragmentManager();
        host.beginTransaction().add(android.R.id.content, this, tag).addToBackStack(tag).commit();
    }
}
