package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/**
 * The photo of a nutrition label taken for scanning, shown full screen so the user can check it
 * before it is read, with a button that closes the screen (onClose). extras are the launching
 * intent's extras; imageUri is the photo (nothing is shown when it is missing or can't be read).
 */
@Composable
fun ScanFoodCheckPhotoScreen(extras: Bundle?, imageUri: Uri?, onClose: () -> Unit) {
    val context = LocalContext.current
    val bitmap: Bitmap? = remember(imageUri) {
        imageUri?.let { uri ->
            try {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }
        TextButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
        ) {
            Text(text = stringResource(R.string.close))
        }
    }
}
