// Stands for androidx.compose.ui.unit.DensityImpl (what Density(density, fontScale) builds): least declaration for the library fragments.
package unnamed;

import androidx.compose.ui.unit.Density;

public final class ef0 implements Density {
    private final float density;
    private final float fontScale;

    public ef0(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
