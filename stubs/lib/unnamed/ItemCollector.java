// Stands for androidx.compose.foundation.contextmenu.ContextMenuScope (its items and Content): least declaration for the library fragments.
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;

public final class ItemCollector {
    public final List<Object> items = new ArrayList<>();

    public void render(ContextMenuColors colors, Composer composer, int changed) {
    }
}
