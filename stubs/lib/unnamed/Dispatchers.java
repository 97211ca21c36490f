// Stands for kotlinx.coroutines.Dispatchers: least declaration for the library fragments.
package unnamed;

public final class Dispatchers {
    public static final Dispatcher Default = Dispatcher.INSTANCE;

    private Dispatchers() {
    }
}
