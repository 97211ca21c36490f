// Stands for androidx.compose.runtime.StaticProvidableCompositionLocal: least declaration for the library fragments.
package unnamed;

public final class hk0 {
    public final int kind;
    public final DefaultValueFactory defaultFactory;

    public hk0(int kind, DefaultValueFactory defaultFactory) {
        this.kind = kind;
        this.defaultFactory = defaultFactory;
    }
}
