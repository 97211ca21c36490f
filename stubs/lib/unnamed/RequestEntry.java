// Stands for an unidentified androidx request entry: least declaration for the library fragments.
package unnamed;

public class RequestEntry {
    public CancelHandle job;
    public final StateOwner owner;

    public RequestEntry(StateOwner owner) {
        this.owner = owner;
    }

    /**
     * The owner of the request, holding its RequestState.
     */
    public static class StateOwner {
        public Object state;
    }
}
