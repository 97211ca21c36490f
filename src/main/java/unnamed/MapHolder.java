/*
 * Holds a single mutable int-keyed map, created along with the holder.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class MapHolder {

    public final MutableIntObjectMap map = new MutableIntObjectMap();
}
