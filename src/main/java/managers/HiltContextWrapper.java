package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The context an injected fragment hands out (getContext() and its layout inflater): the host's
 * context, remembering the fragment so that views inflated with it can reach the fragment's
 * component. The fragment is dropped when it is destroyed, so the wrapper does not keep it alive.
 */
public final class HiltContextWrapper extends ContextWrapper {
    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public HiltContextWrapper(@NonNull Context base, @NonNull Fragment fragment) {
        super(base);
        this.baseInflater = null;
        this.fragment = fragment;
        observeDestroy(fragment);
    }

    public HiltContextWrapper(@NonNull LayoutInflater baseInflater, @NonNull Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
        observeDestroy(fragment);
    }

    private void observeDestroy(Fragment owner) {
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    HiltContextWrapper.this.fragment = null;
                    HiltContextWrapper.this.baseInflater = null;
                    HiltContextWrapper.this.inflater = null;
                }
            }
        });
    }

    /**
     * The fragment this context belongs to; an error once the fragment is destroyed.
     */
    public Fragment getFragment() {
        if (this.fragment == null) {
            throw new NullPointerException("The fragment has already been destroyed.");
        }
        return this.fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.inflater == null) {
            LayoutInflater base = this.baseInflater != null
                    ? this.baseInflater
                    : (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            this.inflater = base.cloneInContext(this);
        }
        return this.inflater;
    }
}
