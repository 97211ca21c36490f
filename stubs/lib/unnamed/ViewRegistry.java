// Stands for foundation-layout's WindowInsetsHolder view map (WeakHashMap<View, WindowInsetsHolder>), read by inlined library code: least declaration for the library fragments.
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> VIEWS = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
