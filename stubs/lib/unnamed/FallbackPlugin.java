// Stands for an unidentified library plugin type: least declaration for the library fragments.
package unnamed;

public interface FallbackPlugin {
}
