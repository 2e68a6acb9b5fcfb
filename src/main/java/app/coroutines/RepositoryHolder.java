/*
 * Wraps one DailyRecordSyncRepository fixed at construction; both constructors set the field from
 * their DailyRecordSyncRepository argument.
 */
package app.coroutines;

import app.sync.DailyRecordSyncRepository;
import app.sync.MealRepository;

public final class RepositoryHolder {
    public final DailyRecordSyncRepository repository;

    public RepositoryHolder(MealRepository mealRepository, DailyRecordSyncRepository syncRepository) {
        this.repository = syncRepository;
    }

    public RepositoryHolder(DailyRecordSyncRepository syncRepository) {
        this.repository = syncRepository;
    }
}
