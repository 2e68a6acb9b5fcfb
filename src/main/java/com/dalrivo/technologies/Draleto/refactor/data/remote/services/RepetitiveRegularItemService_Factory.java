/*
 * Builds RepetitiveRegularItemService for Dagger from a NetworkClient, a FirebaseFirestore and an
 * ElasticSearchTestApi provider, the same three inputs in the same order as the recipe factory. On
 * each call, get() reads every provider and passes the results to newInstance, which calls the
 * service constructor. create wraps providers in a new factory, and newInstance serves callers
 * that already hold the three objects.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi;

import network.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepetitiveRegularItemService_Factory implements Factory<RepetitiveRegularItemService> {
  private final Provider<NetworkClient> firebaseFunctionsProvider;

  private final Provider<FirebaseFirestore> firestoreInstanceProvider;

  private final Provider<ElasticSearchTestApi> elasticSearchTestApiProvider;

  public RepetitiveRegularItemService_Factory(Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.elasticSearchTestApiProvider = elasticSearchTestApiProvider;
  }

  @Override
  public RepetitiveRegularItemService get() {
    // No instance is stored, so a second get() builds a second service. Any sharing of its
    // dependencies comes from the providers' own scopes.
    return newInstance(firebaseFunctionsProvider.get(), firestoreInstanceProvider.get(), elasticSearchTestApiProvider.get());
  }

  public static RepetitiveRegularItemService_Factory create(
      Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider) {
    return new RepetitiveRegularItemService_Factory(firebaseFunctionsProvider, firestoreInstanceProvider, elasticSearchTestApiProvider);
  }

  public static RepetitiveRegularItemService newInstance(NetworkClient firebaseFunctions,
      FirebaseFirestore firestoreInstance, ElasticSearchTestApi elasticSearchTestApi) {
    return new RepetitiveRegularItemService(firebaseFunctions, firestoreInstance, elasticSearchTestApi);
  }
}
