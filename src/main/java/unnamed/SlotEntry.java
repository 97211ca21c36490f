package unnamed;

/**
 * Only owner is fixed, while index and value may be reassigned later.
 */
public final class SlotEntry {

    public final SlotOwner owner;

    public int index;
    public Object value;

    public SlotEntry(SlotOwner owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
