/*
 * Abstract base for a color space identified by a name, a packed long model and an id in -1..63.
 * Subclasses supply conversion, component ranges, luminance and packing to RGB. The constructor
 * validates name and id. Equality, hashing and toString combine the same three fields, with the
 * model compared and printed through ColorModels.
 */
package unnamed;

import androidx.compose.ui.graphics.InlineClassHelperKt;

public abstract class ColorSpace {
    public final int id;
    public final String name;
    public final long model;

    public abstract long convertTo(float r1, float r2, float r3, float r4, ColorSpace dst);

    public abstract float getMaxValue(int component);

    public abstract float getMinValue(int component);

    public abstract float getLuminance(float v1, float v2, float v3);

    public abstract long toPackedRgb(float red, float green, float blue);

    /**
     * Fields are assigned before validation, and the name is tested first, so name "" with id 99
     * reports the name message. Ids -1 and 63 pass, while 64 fails.
     */
    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
        if (name.length() == 0) {
            InlineClassHelperKt.throwIllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        } else if (id >= -1 && id <= 63) {
            return;
        } else {
            InlineClassHelperKt.throwIllegalArgumentException("The id must be between -1 and 63");
            throw null;
        }
    }

    public boolean isSpecial() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;

        } else if (o == null || this.getClass() != o.getClass()) {
            return false;

        } else {
            // The class check above ensures this cast only sees the same concrete subclass.
            ColorSpace colorSpace = (ColorSpace)o;
            // Equal only with the same class, id and name, and with models that ColorModels.equalsImpl accepts.
            if (this.id == colorSpace.id && this.name.equals(colorSpace.name)) {

                return ColorModels.equalsImpl(this.model, colorSpace.model);
            } else {

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals: the name hash times 31 and the model go through
        // LongHashMix.mix, then id is added.
        return this.id + LongHashMix.mix(this.name.hashCode() * 31, 31, this.model);
    }

    @Override
    public final String toString() {
        // Name "sRGB" with id 0 gives "sRGB (id=0, model=…)", with the model formatted by ColorModels.toStringImpl.
        return new StringBuilder(this.name).append(" (id=").append(this.id).append(", model=").append(ColorModels.toStringImpl(this.model)).append(')').toString();
    }
}
