// Stands for kotlinx.coroutines.ChildJob: least declaration for the library fragments.
package unnamed;

public interface ie1 extends kotlinx.coroutines.ChildJob {
}
