// Stands for kotlin.coroutines.CoroutineContext: least declaration for the library fragments.
package unnamed;

public interface Handler {
}
