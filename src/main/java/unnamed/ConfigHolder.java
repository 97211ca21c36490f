/*
 * Pairs a config source with its own cache, which is built with the argument 3.
 */
package unnamed;

public final class ConfigHolder {

    public final ConfigSource source;
    public final ConfigCache cache;

    public ConfigHolder(ConfigSource source) {
        this.source = source;
        this.cache = new ConfigCache(3);
    }
}
