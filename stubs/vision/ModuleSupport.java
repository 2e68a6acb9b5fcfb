// Stand-in for ML Kit's check of which barcode module runs (the bundled "thick" model or the Google
// Play services "thin" one): the bundled model's classes are on the class path only in a thick build.
package vision;

public final class ModuleSupport {
    private static final String BUNDLED_SCANNER = "com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator";

    private ModuleSupport() {
    }

    public static boolean isThickClient() {
        try {
            Class.forName(BUNDLED_SCANNER, false, ModuleSupport.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
