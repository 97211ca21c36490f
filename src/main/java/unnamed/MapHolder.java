package unnamed;

public final class MapHolder {

    /**
     * Each holder owns its own empty map, created with the holder.
     */
    public final MutableIntKeyMap map = new MutableIntKeyMap();
}
