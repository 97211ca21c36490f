// Stands for kotlin.coroutines.CoroutineContext.Key: least declaration for the library fragments.
package unnamed;

public interface o70 extends kotlin.coroutines.CoroutineContext.Key {
}
