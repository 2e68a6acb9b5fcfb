package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import network.NetworkClient;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Unlike the factories above, Firestore comes first and NetworkClient second here. This one also
 * needs an Android Context.
 */
public final class TeamsServices_Factory implements InstanceFactory<TeamsServices> {
  private final InstanceProvider<FirebaseFirestore> mFirestoreInstanceProvider;

  private final InstanceProvider<NetworkClient> mFirebaseFunctionsProvider;

  private final InstanceProvider<FirebaseStorage> mFirebaseStorageProvider;

  private final InstanceProvider<Context> contextProvider;

  public TeamsServices_Factory(InstanceProvider<FirebaseFirestore> mFirestoreInstanceProvider,
      InstanceProvider<NetworkClient> mFirebaseFunctionsProvider,
      InstanceProvider<FirebaseStorage> mFirebaseStorageProvider, InstanceProvider<Context> contextProvider) {
    this.mFirestoreInstanceProvider = mFirestoreInstanceProvider;
    this.mFirebaseFunctionsProvider = mFirebaseFunctionsProvider;
    this.mFirebaseStorageProvider = mFirebaseStorageProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all four providers on each call. The service keeps whichever Context contextProvider
   * returns at that moment.
   */
  @Override
  public TeamsServices get() {
    return newInstance(mFirestoreInstanceProvider.get(), mFirebaseFunctionsProvider.get(), mFirebaseStorageProvider.get(), contextProvider.get());
  }

  public static TeamsServices_Factory create(
      InstanceProvider<FirebaseFirestore> mFirestoreInstanceProvider,
      InstanceProvider<NetworkClient> mFirebaseFunctionsProvider,
      InstanceProvider<FirebaseStorage> mFirebaseStorageProvider, InstanceProvider<Context> contextProvider) {
    return new TeamsServices_Factory(mFirestoreInstanceProvider, mFirebaseFunctionsProvider, mFirebaseStorageProvider, contextProvider);
  }

  /**
   * Argument order must match the TeamsServices constructor: Firestore, NetworkClient, storage,
   * Context.
   */
  public static TeamsServices newInstance(FirebaseFirestore mFirestoreInstance,
      NetworkClient mFirebaseFunctions, FirebaseStorage mFirebaseStorage, Context context) {
    return new TeamsServices(mFirestoreInstance, mFirebaseFunctions, mFirebaseStorage, context);
  }
}
