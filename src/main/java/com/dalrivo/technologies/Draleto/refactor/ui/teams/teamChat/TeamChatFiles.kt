package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamChat

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.IOException

/**
 * The file extension of the picked file [uri] ("mp4", "jpg"): from the type its provider reports,
 * else from the path's last dot; null when neither tells it.
 */
fun getFileExtension(context: Context, uri: Uri): String? {
    val type = context.contentResolver.getType(uri)
    val fromType = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    if (!fromType.isNullOrEmpty()) return fromType
    val path = uri.lastPathSegment ?: return null
    val extension = path.substringAfterLast('.', missingDelimiterValue = "")
    return extension.ifEmpty { null }
}

/** The content of the picked file [uri], or null when it can't be read. */
fun getBytesFromUri(uri: Uri, context: Context): ByteArray? =
    try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }
