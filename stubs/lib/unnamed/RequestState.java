// Stands for an unidentified androidx request state: least declaration for the library fragments.
package unnamed;

public abstract class RequestState {
    public boolean cancelled;
    public boolean active;

    public abstract void update();
}
