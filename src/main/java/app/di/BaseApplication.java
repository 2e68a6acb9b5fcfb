/*
 * Application base that owns the component manager. On the first onCreate, before the parent's
 * onCreate runs, it builds the worker factory. It registers one worker, keyed by its class name
 * and mapped to the app component's factory provider, and installs that factory on
 * DraletoApplication.
 */
package app.di;

import android.app.Application;

import collect.ReadOnlyMap;
import collect.ChartDrawBlock;

import com.dalrivo.technologies.Draleto.refactor.DraletoApplication;

import app.di.ButtonDialogBinding;

import managers.ComponentManager;

import generated.ComponentInjectable;

import work.ChartLayout;

public abstract class BaseApplication extends Application implements ComponentInjectable {
    public final ComponentManager componentManager = new ComponentManager(new ButtonDialogBinding(this));
    /**
     * Guards onCreate so the worker map is built once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Alternating key/value entries for the worker factory map
            Object[] workerEntries = new Object[2];
            workerEntries[0] = "com.dalrivo.technologies.Draleto.refactor.core.worker.SyncDailyRecordsWorker";
            ApplicationComponent applicationComponent = (ApplicationComponent) this.componentManager.generatedComponent();
            // These casts need the running application to be a DraletoApplication and its
            // generated component to be an AppComponent. Otherwise a ClassCastException stops
            // startup.
            DraletoApplication application = (DraletoApplication) this;
            AppComponent appComponent = (AppComponent) applicationComponent;
            appComponent.ensureWorkerProviders();
            // The assignment inside the argument fills slot 1, giving the array the key-then-value
            // layout that create reads.
            ChartDrawBlock.checkEntryNotNull("com.dalrivo.technologies.Draleto.refactor.core.worker.SyncDailyRecordsWorker", workerEntries[1] = appComponent.syncDailyRecordsWorkerFactoryProvider);
            ReadOnlyMap workerFactories = ReadOnlyMap.create(1, workerEntries, null);
            application.workerFactory = new ChartLayout(workerFactories);
        }
        // Runs after the factory is installed, so it is in place during the parent's startup.
        super.onCreate();
    }
}
