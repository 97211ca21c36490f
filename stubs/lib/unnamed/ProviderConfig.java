// Stands for an R8 constructor marker of the merged provider class: least declaration for the library fragments.
package unnamed;

public final class ProviderConfig {
}
