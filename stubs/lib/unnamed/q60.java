// Stands for kotlin.coroutines.Continuation: least declaration for the library fragments.
package unnamed;

public interface q60 extends kotlin.coroutines.Continuation {
}
