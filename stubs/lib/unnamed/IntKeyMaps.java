// Stands for androidx.collection.IntObjectMapKt (the empty map): least declaration for the library fragments.
package unnamed;

public final class IntKeyMaps {
    public static final MutableIntKeyMap EMPTY = new MutableIntKeyMap();

    private IntKeyMaps() {
    }
}
