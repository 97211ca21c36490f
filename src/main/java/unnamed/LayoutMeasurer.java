/*
 * A layout policy whose behaviour is chosen by kind. Kind 0 passes the layout direction held in
 * second to the PopupLayout held in first, then lays out an empty 0 by 0 node. Every other kind
 * splits the children into regular ones and ones whose parent data is a TextRangeLayoutModifier.
 * Regular children are sized and placed from the rectangle list that second returns; the others
 * are measured through TextRangeMeasure with first. The result fills the maximum constraints and
 * hands both lists to a PlacementAction.
 */
package unnamed;

import androidx.compose.foundation.text.TextRangeLayoutModifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class LayoutMeasurer implements LayoutPolicy {

    public final int kind;
    public final Object first;
    public final Object second;

    public LayoutMeasurer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int kind = this.kind;
        // No alignment lines are reported by either branch.
        Map emptyLines = MapsKt.emptyMap();
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                ((PopupLayout) first).setParentLayoutDirection((LayoutDirection) second);
                return scope.layout(0, 0, emptyLines, PlacementBlocks.EMPTY);
            default:
                {
                    // Regular children keep their original order, so the child at position i is
                    // paired with the rectangle at position i of bounds.
                    ArrayList regular = new ArrayList<>(measurables.size());
                    int count = measurables.size();
                    for (int i = 0; i < count; i++) {
                        Object item = measurables.get(i);
                        if (!(((MeasurableChild) item).parentData() instanceof TextRangeLayoutModifier)) {
                            regular.add(item);
                        }
                    }
                    // A null list from second leaves placed null and places no regular child.
                    List bounds = (List) ((Function0) second).invoke();
                    ArrayList placed;
                    if (bounds != null) {
                        placed = new ArrayList<>(bounds.size());
                        int boundsCount = bounds.size();
                        // bounds must not be longer than regular, or regular.get(i) throws
                        // IndexOutOfBoundsException.
                        for (int i = 0; i < boundsCount; i++) {
                            FloatQuad quad = (FloatQuad) bounds.get(i);
                            Pair child;
                            // A null rectangle skips its child, so placed may be shorter than
                            // bounds.
                            if (quad != null) {
                                float top = quad.top;
                                float left = quad.left;
                                // Each child may take up to the rectangle's floored size: left
                                // 10.4 and right 30.9 give a maximum width of floor(20.5) = 20.
                                Placeable placeable = ((MeasurableChild) regular.get(i))
                                        .measure(ConstraintValues.create(0, (int) (float) Math.floor(quad.right - left), 0,
                                        (int) (float) Math.floor(quad.bottom - top), 5));
                                // Rounding gives whole-pixel positions: left 10.4 and top 5.6
                                // become x 10 and y 6, packed as (10L << 32) | 6.
                                int x = Math.round(left);
                                // x in the high 32 bits, y in the low 32 bits
                                long packed = Math.round(top) & 0xffffffffL | (long) x << 32;
                                PackedOffset offset = new PackedOffset(packed);
                                child = new Pair(placeable, offset);
                            } else {
                                child = null;
                            }
                            if (child != null) {
                                placed.add(child);
                            }
                        }
                    } else {
                        placed = null;
                    }
                    // A second pass collects the text-range children, again in their original
                    // order.
                    ArrayList overlays = new ArrayList<>(measurables.size());
                    int overlayCount = measurables.size();
                    for (int i = 0; i < overlayCount; i++) {
                        Object item = measurables.get(i);
                        if (((MeasurableChild) item).parentData() instanceof TextRangeLayoutModifier) {
                            overlays.add(item);
                        }
                    }
                    ArrayList measuredOverlays = TextRangeMeasure.measureWithTextRangeMeasureConstraints(overlays, (Function0) first);
                    // The node takes the maximum width and height the constraints allow.
                    return scope.layout(ConstraintReader.maxWidth(constraints), ConstraintReader.maxHeight(constraints), emptyLines, new PlacementAction(2, placed, measuredOverlays));
                }
        }
    }
}
