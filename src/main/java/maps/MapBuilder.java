package maps;

import builders.ViewModelKeyBuilder;

import collect.DailyRecordSaver;

/**
 * Collects the view model providers by class name for the Hilt view model factory.
 */
public final class MapBuilder {
    private final ViewModelKeyBuilder builder;

    public MapBuilder(int expectedSize, int unusedThreshold) {
        this.builder = new ViewModelKeyBuilder(expectedSize, unusedThreshold);
    }

    public MapBuilder put(Object key, Object provider) {
        this.builder.put(key, provider);
        return this;
    }

    public DailyRecordSaver build(boolean throwIfDuplicateKeys) {
        return new DailyRecordSaver(this.builder.build(throwIfDuplicateKeys));
    }
}
