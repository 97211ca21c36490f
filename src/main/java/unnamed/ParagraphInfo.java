/*
 * Describes one paragraph placed inside a larger multi-paragraph text: its character range
 * startIndex..endIndex, its line range and its vertical span top..bottom. The methods convert
 * between the whole text's coordinates and the paragraph's own. mapOffset shifts a packed local
 * range to global indices, and toLocalIndex goes the other way for a single index. translateTop
 * and translateBackTop move a quad by plus or minus top. equals, hashCode and toString cover all
 * seven fields.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.TextRangeKt;

public final class ParagraphInfo {
    public final int endIndex;
    public final int endLineIndex;
    public final Paragraph paragraph;
    public final int startIndex;
    public final int startLineIndex;
    public final float bottom;
    public final float top;

    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // Offsets by (0, top), packed as two float bit patterns in one long.
    public final FloatQuad translateTop(FloatQuad floatQuad) {
        return floatQuad.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L));
    }

    // Shifts a packed (start, end) range by this paragraph's start index.
    public final long mapOffset(long range, boolean keepZero) {
        if (keepZero) {
            long zero = PackedRange.ZERO;
            if (PackedRange.equalsRange(range, zero)) {
                return zero;
            }
        }
        int marker = PackedRange.INIT_MARKER;
        int start = (int) (range >> 32);
        int offset = this.startIndex;
        return TextRangeKt.TextRange(start + offset, ((int) (range & 4294967295L)) + offset);
    }

    /**
     * Undoes translateTop by offsetting by (0, -top), using the same packing of two float bit
     * patterns.
     */
    public final FloatQuad translateBackTop(FloatQuad floatQuad) {
        float negativeTop = -this.top;
        return floatQuad.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(negativeTop) & 4294967295L));
    }

    /**
     * Clamps the index into startIndex..endIndex before subtracting. With the range 10..20, an
     * index of 25 maps to 10, 5 maps to 0 and 14 maps to 4.
     */
    public final int toLocalIndex(int index) {
        return RangesKt.coerceIn(index, this.startIndex, this.endIndex) - this.startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ParagraphInfo)) {
                return false;
            }
            ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
            // Paragraphs are compared by reference, not with equals.
            if (this.paragraph != paragraphInfo.paragraph) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (this.startIndex != paragraphInfo.startIndex || this.endIndex != paragraphInfo.endIndex || this.startLineIndex != paragraphInfo.startLineIndex || this.endLineIndex != paragraphInfo.endLineIndex || Float.compare(this.top, paragraphInfo.top) != 0 || Float.compare(this.bottom, paragraphInfo.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order, with paragraph first and bottom last, and passes 31 to each
        // mixing step.
        return Float.hashCode(this.bottom) + HashMixer.mixFloat(this.top, HashMixer.mixInt(this.endLineIndex, HashMixer.mixInt(this.startLineIndex, HashMixer.mixInt(this.endIndex, HashMixer.mixInt(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return StringBuilderSupport.finish(sb, this.bottom, ')');
    }
}
