// Stands for the androidx.navigationevent base interface (unidentified): least declaration for the library fragments.
package unnamed;

public interface EventSourceBase {
}
