/*
 * Holds the list of context-menu components, with EMPTY as a shared instance for no components;
 * toString joins them with a newline and tab between entries.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(CollectionsKt.emptyList());
    public final List components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        return "TextContextMenuData(components=" + ListText.join(this.components, "\n\t", null, 56) + ")";
    }
}
