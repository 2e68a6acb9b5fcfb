package barcode;

/**
 * Entry point of the activity component for BarcodeActivity (ActivityComponent implements it):
 * the activity casts its component to it before reading the app component to inject its fields.
 * It declares no members.
 */
public interface BarcodeActivityInjector {
}
