// Stands for androidx.collection.MutableIntObjectMap: least declaration for the library fragments.
package unnamed;

import androidx.collection.MutableIntObjectMap;

public class MutableIntKeyMap extends IntKeyMap {
    /**
     * An empty map, with the tables of a new real MutableIntObjectMap.
     */
    public MutableIntKeyMap() {
        MutableIntObjectMap empty = new MutableIntObjectMap();
        this.metadata = empty.metadata;
        this.keys = empty.keys;
        this.values = empty.values;
    }
}
