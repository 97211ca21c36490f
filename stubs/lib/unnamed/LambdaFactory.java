// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda): least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        throw new UnsupportedOperationException();
    }
}
