// Stands for kotlinx.coroutines.InternalCompletionHandler: least declaration for the library fragments.
package unnamed;

public interface c1 extends kotlinx.coroutines.InternalCompletionHandler {
}
