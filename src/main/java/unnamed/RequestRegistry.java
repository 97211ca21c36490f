/*
 * Cancels every request in an int-keyed map of request lists by scanning the map's metadata, keys
 * and values arrays directly.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.ObjectList;

public final class RequestRegistry extends CancelableBase {

    public final MutableIntObjectMap jobMap;

    public RequestRegistry() {
        jobMap = new MutableIntObjectMap();
    }

    @Override
    public final void cancelAll() {
        IntObjectMap jobMap = this.jobMap;
        int[] keys = jobMap.keys;
        Object[] values = jobMap.values;
        long[] control = jobMap.metadata;
        // The metadata array is scanned from index 0 through index length - 2.
        int last = control.length - 2;
        if (last >= 0) {
            int i = 0;

            // Walks every control word and visits the occupied slots it marks
            while (true) {
                long word = control[i];
                // Skips a word only when every one of its eight bytes has the top bit set and the
                // next bit clear; the constant equals the 0x8080808080808080L mask.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 for every word before the last one and 7 for the last; for
                    // example, i == last gives ~0 >>> 31 = 1.
                    int slotCount = 8 - (~(i - last) >>> 31);

                    for (int bitIndex = 0; bitIndex < slotCount; bitIndex++) {
                        // A byte below 128 marks an occupied slot. Its index is i * 8 plus the
                        // byte position, and each shift moves to the next byte.
                        if ((word & 255L) < 128L) {
                            int index = (i << 3) + bitIndex;
                            int key = keys[index];
                            ObjectList requests = (ObjectList) values[index];
                            Object[] content = requests.content;
                            int size = requests._size;

                            // Cancels each entry's job if it has one, then clears the job. It
                            // marks the owner's state cancelled and inactive and calls update; the
                            // map entries themselves stay in place.
                            for (int j = 0; j < size; j++) {
                                RequestEntry element = (RequestEntry) content[j];
                                CancelHandle job = element.job;

                                if (job != null) {
                                    job.cancel();
                                }

                                element.job = null;
                                RequestState state = (RequestState) element.owner.state;
                                state.cancelled = true;
                                state.active = false;
                                state.update();
                            }
                        }

                        word >>= 8;
                    }

                    // A word with fewer than 8 slots is the last one, so the scan ends.
                    if (slotCount != 8) {
                        return;
                    }
                }

                if (i == last) {
                    return;
                }

                ++i;
            }
        }

    }
}
