package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

/**
 * Immutable pair of a history list and the index of its current entry. Equality, hashing and the
 * bounds check all use both fields.
 */
public final class NavigationEventHistory {

    public final List mergedHistory;

    public final int currentIndex;

    public NavigationEventHistory(int currentIndex, List mergedHistory) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // An empty list is valid only with index -1, the state the no-argument constructor builds.
        // Any other index on an empty list throws.
        if (mergedHistory.isEmpty() && currentIndex == -1) {
            return;
        }
        boolean inBounds = false;
        if (!mergedHistory.isEmpty()) {
            int size = mergedHistory.size();
            // A non-empty list needs 0 <= currentIndex < size. For size 3, indices 0..2 pass,
            // while -1 and 3 throw.
            if (currentIndex >= 0 && currentIndex < size) {
                inBounds = true;
            }
        }
        if (inBounds) {
            return;
        }
        String message = StringBuilders.around(currentIndex,
                "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '",
                "', bounds = '").append(new IntRange(0, mergedHistory.size() - 1)).append("'.").toString();
        throw new IllegalArgumentException(message.toString());
    }

    public NavigationEventHistory() {
        this(-1, CollectionsKt.emptyList());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NavigationEventHistory.class != other.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) other;
        if (this.currentIndex != navigationEventHistory.currentIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.mergedHistory, navigationEventHistory.mergedHistory);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal histories hash alike.
        return this.mergedHistory.hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
