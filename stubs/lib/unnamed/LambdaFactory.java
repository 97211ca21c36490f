// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda): least declaration for the library fragments.
package unnamed;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableBlock create(int key, Object block, ComposeContext composer) {
        throw new UnsupportedOperationException();
    }
}
