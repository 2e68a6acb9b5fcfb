package managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.di.ButtonDialogBinding;

import generated.ComponentInjectable;

/**
 * Creates a component once, on first request, and keeps it. The application's manager asks its
 * supplier; a fragment's manager asks the component of the activity that hosts the fragment.
 */
public final class ComponentManager {
    private final ButtonDialogBinding componentSupplier;
    private final Fragment fragment;
    private final Object componentLock = new Object();
    private volatile Object component;

    public ComponentManager(ButtonDialogBinding componentSupplier) {
        this.componentSupplier = componentSupplier;
        this.fragment = null;
    }

    public ComponentManager(Fragment fragment) {
        this.componentSupplier = null;
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private Object createComponent() {
        if (this.componentSupplier != null) {
            return this.componentSupplier.get();
        }
        // A fragment gets its component from its host activity, which must be attached by now.
        Activity host = this.fragment.getActivity();
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        if (!(host instanceof ComponentInjectable)) {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getClass());
        }
        Object activityComponent = ((ComponentInjectable) host).generatedComponent();
        return ((FragmentBuilderEntryPoint) activityComponent).fragmentComponent(this.fragment);
    }

    /**
     * Walks down the chain of context wrappers to the activity. Returns null when the chain
     * ends without one.
     */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Activity unwrap(Context context) {
        return findActivity(context);
    }

    public static Activity contextOf(Context context) {
        return findActivity(context);
    }
}
