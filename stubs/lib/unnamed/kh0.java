// Stands for kotlinx.coroutines.DisposableHandle: least declaration for the library fragments.
package unnamed;

public interface kh0 extends kotlinx.coroutines.DisposableHandle {
}
