// Stands for an unidentified androidx cancellable request handle: least declaration for the library fragments.
package unnamed;

public interface CancelHandle {
    void cancel();
}
