// Stands for an unidentified library source type: least declaration for the library fragments.
package unnamed;

public interface ConfigSource {
}
