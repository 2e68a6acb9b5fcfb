// Names the minifier left for Firebase Storage (package com.google.firebase.storage), for the
// Kotlin files that still use them: g_2 is StorageReference (the stand-in in this folder).
package com.google.firebase.storage

/** com.google.firebase.storage.StorageReference */
typealias g_2 = StorageReference

/** com.google.firebase.storage.UploadTask.TaskSnapshot: the state of a finished upload. */
typealias p_2 = UploadTask.TaskSnapshot

/** StorageReference.getDownloadUrl() under its minified name. */
fun StorageReference.c(): com.google.android.gms.tasks.Task<android.net.Uri> = downloadUrl
