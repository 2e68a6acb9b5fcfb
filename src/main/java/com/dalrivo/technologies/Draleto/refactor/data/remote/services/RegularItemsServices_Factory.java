/*
 * Builds RegularItemsServices for Dagger from four providers: NetworkClient, FirebaseFirestore,
 * ElasticSearchTestApi and FirebaseStorage. Each get() call reads all four providers and hands the
 * values to newInstance, which forwards them to the RegularItemsServices constructor in the same
 * order. create wraps the providers in a new factory, and newInstance builds a service from
 * objects already in hand.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi;

import network.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularItemsServices_Factory implements Factory<RegularItemsServices> {
  private final Provider<NetworkClient> firebaseFunctionsProvider;

  private final Provider<FirebaseFirestore> firestoreInstanceProvider;

  private final Provider<ElasticSearchTestApi> elasticSearchTestApiProvider;

  /**
   * Unlike the recipe and repetitive-item factories, this one also takes a FirebaseStorage
   * provider, so it is the fourth argument in the constructor, create, get and newInstance alike.
   */
  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public RegularItemsServices_Factory(Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.elasticSearchTestApiProvider = elasticSearchTestApiProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public RegularItemsServices get() {
    // Providers are read left to right in constructor order. Nothing is cached here, so repeated
    // calls share values only where a provider is scoped.
    return newInstance(firebaseFunctionsProvider.get(), firestoreInstanceProvider.get(), elasticSearchTestApiProvider.get(), firebaseStorageProvider.get());
  }

  public static RegularItemsServices_Factory create(
      Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    return new RegularItemsServices_Factory(firebaseFunctionsProvider, firestoreInstanceProvider, elasticSearchTestApiProvider, firebaseStorageProvider);
  }

  public static RegularItemsServices newInstance(NetworkClient firebaseFunctions,
      FirebaseFirestore firestoreInstance, ElasticSearchTestApi elasticSearchTestApi,
      FirebaseStorage firebaseStorage) {
    return new RegularItemsServices(firebaseFunctions, firestoreInstance, elasticSearchTestApi, firebaseStorage);
  }
}
