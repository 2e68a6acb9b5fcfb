package work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import app.di.ProviderHolder;

/**
 * The app's worker factory: WorkManager asks it for each worker by class name. Workers that the
 * component knows (the map keys) are built with their dependencies; for any other class it
 * returns null, so WorkManager falls back to its default reflective construction.
 */
public final class ChartLayout extends WorkerFactory {
    /**
     * Worker class name to the provider of that worker's assisted factory.
     */
    public final Map<?, ?> workerFactories;

    public ChartLayout(Map<?, ?> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                         @NonNull WorkerParameters workerParameters) {
        Object provider = this.workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        // The provider hands out the assisted factory; it holds the switching provider and through
        // it the application component that has the worker's dependencies.
        ProviderHolder assistedFactory = (ProviderHolder) ((kj.c_2) provider).get();
        return assistedFactory.component.getComponent().createSyncDailyRecordsWorker(appContext, workerParameters);
    }
}
