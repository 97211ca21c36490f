// Stands for an unidentified library cache: least declaration for the library fragments.
package unnamed;

public final class ConfigCache {
    public final int size;

    public ConfigCache(int size) {
        this.size = size;
    }
}
