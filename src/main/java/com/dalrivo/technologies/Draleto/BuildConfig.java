package com.dalrivo.technologies.Draleto;

/**
 * Build settings of the app, as the Android build would generate them from the build file.
 */
public final class BuildConfig {
    /** Food scanning with the camera also reads barcodes (ML Kit barcode scanning is on the class path). */
    public static final boolean USE_LENS = true;

    private BuildConfig() {
    }
}
