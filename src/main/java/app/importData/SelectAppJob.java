/*
 * Coroutine body that records which import source the user picked. It looks up the ImportSource
 * whose packageName equals the given name and builds ImportUiData from the name and that source's
 * logo resource. When a different app was already selected, it clears the loaded CSV data, and
 * only then publishes the new ui data. Both writes use compareAndSet retry loops, so concurrent
 * writers cannot be overwritten silently.
 */
package app.importData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import app.locale.ImportSource;

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData;

import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectAppJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $appName;
    public final ImportDataViewModel viewModel;

    public SelectAppJob(Continuation continuation, String str, ImportDataViewModel importDataViewModel) {
        super(2, continuation);
        this.$appName = str;
        this.viewModel = importDataViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectAppJob(continuation, this.$appName, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectAppJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2;
        ResultKt.throwOnFailure(obj);
        ImportSource.Companion.getClass();
        // This linear search takes the first matching entry. When nothing matches, including a
        // null name since equals(null) is false, obj2 is left null.
        Iterator it = ImportSource.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (((ImportSource) obj2).packageName.equals(this.$appName)) {
                break;
            }
        }
        ImportSource importSource = (ImportSource) obj2;
        // A null name becomes an empty string, and an unmatched name gets a null logo. For
        // example, a name that matches no entry yields ImportUiData(name, null).
        ImportUiData importUiData = new ImportUiData(this.$appName == null ? "" : this.$appName, importSource != null ? new Integer(importSource.logoRes) : null);
        ImportDataViewModel importDataViewModel = this.viewModel;
        ImportUiData currentUiData = (ImportUiData) importDataViewModel.importUiState.getValue();
        String selectedApp;
        // With no previous selection, selectedApp stays null and the CSV data is kept.
        if (currentUiData != null) {
            selectedApp = currentUiData.getSelectedApp();
        } else {
            selectedApp = null;
        }
        // Switching to a different app drops the previously loaded CSV data.
        if (selectedApp != null && !selectedApp.equals(this.$appName)) {
            // For example, a previous selection of "A" with a new name of "B" clears the CSV data,
            // while picking "A" again keeps it.
            MutableStateFlow csvState = importDataViewModel.csvState;
            Object currentCsv;
            do {
                currentCsv = csvState.getValue();
                ImportCSVData csvData = (ImportCSVData) currentCsv;
            } while (!csvState.compareAndSet(currentCsv, null));
        }
        MutableStateFlow importUiState = importDataViewModel.importUiState;
        Object currentUi;
        // The new ui data replaces whatever value is current; the loop retries only if the value
        // changed between the read and the swap.
        do {
            currentUi = importUiState.getValue();
            ImportUiData uiData = (ImportUiData) currentUi;
        } while (!importUiState.compareAndSet(currentUi, importUiData));
        return Unit.INSTANCE;
    }
}
