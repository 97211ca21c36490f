// Stands for kotlinx.coroutines.NotCompleted-style removal check (Segment.isRemoved): least declaration for the library fragments.
package unnamed;

public interface Releasable {
    boolean isRetired();
}
