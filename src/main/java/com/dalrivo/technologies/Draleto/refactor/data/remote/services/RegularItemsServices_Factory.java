package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi;

import network.NetworkClient;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Takes the same first three providers as RecipeService_Factory, plus a FirebaseStorage provider
 * placed last.
 */
public final class RegularItemsServices_Factory implements InstanceFactory<RegularItemsServices> {
  private final InstanceProvider<NetworkClient> firebaseFunctionsProvider;

  private final InstanceProvider<FirebaseFirestore> firestoreInstanceProvider;

  private final InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider;

  private final InstanceProvider<FirebaseStorage> firebaseStorageProvider;

  public RegularItemsServices_Factory(InstanceProvider<NetworkClient> firebaseFunctionsProvider,
      InstanceProvider<FirebaseFirestore> firestoreInstanceProvider,
      InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider,
      InstanceProvider<FirebaseStorage> firebaseStorageProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.elasticSearchTestApiProvider = elasticSearchTestApiProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  /**
   * All four providers are queried on every call, in field order. Each call returns a new
   * RegularItemsServices, so repeated calls never hand back the same service object.
   */
  @Override
  public RegularItemsServices get() {
    return newInstance(firebaseFunctionsProvider.get(), firestoreInstanceProvider.get(), elasticSearchTestApiProvider.get(), firebaseStorageProvider.get());
  }

  public static RegularItemsServices_Factory create(
      InstanceProvider<NetworkClient> firebaseFunctionsProvider,
      InstanceProvider<FirebaseFirestore> firestoreInstanceProvider,
      InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider,
      InstanceProvider<FirebaseStorage> firebaseStorageProvider) {
    return new RegularItemsServices_Factory(firebaseFunctionsProvider, firestoreInstanceProvider, elasticSearchTestApiProvider, firebaseStorageProvider);
  }

  /**
   * Parameter order mirrors the RegularItemsServices constructor and the create() arguments. Keep
   * all three in step when adding a dependency.
   */
  public static RegularItemsServices newInstance(NetworkClient firebaseFunctions,
      FirebaseFirestore firestoreInstance, ElascticSearchTestApi elasticSearchTestApi,
      FirebaseStorage firebaseStorage) {
    return new RegularItemsServices(firebaseFunctions, firestoreInstance, elasticSearchTestApi, firebaseStorage);
  }
}
