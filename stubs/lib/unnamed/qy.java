// Stands for kotlinx.coroutines.ChildHandle: least declaration for the library fragments.
package unnamed;

public interface qy extends kotlinx.coroutines.ChildHandle {
}
