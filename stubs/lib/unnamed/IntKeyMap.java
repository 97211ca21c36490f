// Stands for androidx.collection.IntObjectMap: least declaration for the library fragments.
package unnamed;

/**
 * The open-addressing tables of the map: metadata holds one control byte per slot, eight to a word.
 */
public abstract class IntKeyMap {
    public long[] metadata;
    public int[] keys;
    public Object[] values;
}
