package app.imports;

/**
 * How an import treats days that already hold data: "replace" them or "keep" them (the keys
 * ImportDataViewModel.importApp takes). $VALUES is the list the import actions read before choosing.
 */
public final class ImportMode {
    public static final ImportMode REPLACE = new ImportMode("replace");
    public static final ImportMode KEEP = new ImportMode("keep");
    public static final ImportMode[] $VALUES = {REPLACE, KEEP};

    public final String key;

    private ImportMode(String key) {
        this.key = key;
    }
}
