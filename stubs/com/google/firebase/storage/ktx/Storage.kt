// Stand-in for the firebase-storage-ktx extensions (Firebase Storage is not served by Maven).
@file:JvmName("StorageKt")

package com.google.firebase.storage.ktx

import com.google.firebase.storage.StorageMetadata

fun storageMetadata(init: StorageMetadata.Builder.() -> Unit): StorageMetadata {
    val builder = StorageMetadata.Builder()
    builder.init()
    return builder.build()
}
