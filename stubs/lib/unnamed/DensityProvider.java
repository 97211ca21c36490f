// Stands for androidx.window's DensityCompatHelper together with Compose's default Density: least declaration for the library fragments.
package unnamed;

import android.content.Context;

import androidx.compose.ui.unit.Density;

public interface DensityProvider {
    /** Display density of the context's resources. */
    float getDensity(Context context);

    Density getDefaultDensity();

    /** The same density under the name the window-metrics fragment calls. */
    default float densityOf(Context context) {
        return getDensity(context);
    }
}
