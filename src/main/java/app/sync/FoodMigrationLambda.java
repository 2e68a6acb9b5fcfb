/*
 * Coroutine body that recomputes consumed calories on stored daily records, writes them back and
 * then sets a done flag. It reads records with relations in a range ending now, converts each to a
 * DailyRecord, calls updateConsumedCalories on each record's meal progress, turns each record into
 * a model stamped with the given user's id, saves all models in one updateRecordsModified call,
 * and finally stores FIX_MIGRATION_FOOD_ML as true in the shared preferences.
 */
package app.sync;

import android.util.Log;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import local.DailyRecordRepository;

public final class FoodMigrationLambda extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MealRepository outer;
    public final UserModel user;

    public FoodMigrationLambda(MealRepository outer, UserModel user, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.outer = outer;
        this.user = user;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FoodMigrationLambda(this.outer, this.user, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FoodMigrationLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No call in this body takes a continuation, so the whole migration runs within a single
        // invokeSuspend call.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        Date setInitialDate = new Date();
        DailyRecordRepository repository = this.outer.dailyRecordRepository;
        ArrayList recordsWithRelations = repository.getRecordsWithRelationsInRange(androidx.fragment.app.e0_2.s(-365), setInitialDate);
        Collection dailyRecords = new ArrayList(Qj.q_2.g0(recordsWithRelations, 10));
        Iterator iterator = recordsWithRelations.iterator();

        List dailyRecordsList;
        while (iterator.hasNext()) {
            DailyRecordsWithRelations relations = (DailyRecordsWithRelations) iterator.next();
            // One DailyRecord is added per loaded row, so the list has the same size and order as
            // the query result.
            dailyRecords.add(relations.toDailyRecord());
        }

        dailyRecordsList = (List) dailyRecords;
        Log.d("FIXFOOD_ML", "dailyrecordsize -> " + dailyRecordsList.size());
        iterator = ((Iterable) dailyRecordsList).iterator();

        while (iterator.hasNext()) {
            DailyRecord record = (DailyRecord) iterator.next();
            // This pass must come before the toModel loop, which converts these same record
            // objects after their calories have been updated.
            record.getMealProgress().updateConsumedCalories();
        }

        ArrayList models = new ArrayList(Qj.q_2.g0((Iterable) dailyRecordsList, 10));
        iterator = ((Iterable) dailyRecordsList).iterator();

        while (iterator.hasNext()) {
            DailyRecord record = (DailyRecord) iterator.next();
            models.add(record.toModel(this.user.getId()));
        }

        // An empty range still reaches this call, with an empty list, and the flag below is still
        // set.
        repository.updateRecordsModified(models);
        // The flag is written only if updateRecordsModified returns normally; apply() commits it
        // asynchronously.
        this.outer.prefsHolder.sharedPreferences.edit().putBoolean("FIX_MIGRATION_FOOD_ML", true).apply();
        Log.d("FIXFOOD_ML", "end -> " + new Date());
        return kotlin.Unit.INSTANCE;
    }
}
