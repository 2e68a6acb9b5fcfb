/*
 * Holds a single MealRepository, set once at construction, in a public final field.
 */
package app.diet;

import app.sync.MealRepository;

public final class RepositoryHolder {
   public final MealRepository repository;

   public RepositoryHolder(MealRepository repository) {
      this.repository = repository;
   }
}
