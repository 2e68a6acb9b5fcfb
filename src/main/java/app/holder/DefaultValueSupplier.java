package app.holder;

/**
 * Supplies a value on demand: the default of a measurement setting, read from its flag source each
 * time zza is called (UtilityProvider's selector picks the setting).
 */
public interface DefaultValueSupplier {
   Object zza();
}
