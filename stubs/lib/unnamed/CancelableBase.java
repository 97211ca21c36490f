// Stands for an unidentified androidx base class with a cancelAll operation: least declaration for the library fragments.
package unnamed;

public abstract class CancelableBase {
    public abstract void cancelAll();
}
