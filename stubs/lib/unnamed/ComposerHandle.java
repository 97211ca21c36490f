// Stands for androidx.compose.runtime.Composer: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposerHandle extends Composer {
}
