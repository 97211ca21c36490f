// Stands for an unidentified library settings interface: least declaration for the library fragments.
package unnamed;

public interface CacheSettings {
    long getCacheTimeout();

    FallbackPlugin getFallbackPlugin();
}
