// Stands for a constructor marker of the provider class: least declaration for the library fragments.
package unnamed;

public final class ProviderConfig {
}
