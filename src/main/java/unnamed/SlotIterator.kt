package unnamed

/** Yields the slot of every occupied entry of [view]'s table, keeping [cursorHolder]'s cursor on it. */
internal fun slotIterator(view: TableView, cursorHolder: SlotCursor): suspend SequenceScope<Any?>.() -> Unit = {
    val controlWords = view.table.controlWords
    val lastIndex = controlWords.size - 2
    for (group in 0..lastIndex) {
        var word = controlWords[group]
        // Groups whose eight control bytes are all empty or deleted are skipped.
        if (word.inv() shl 7 and word and ALL_HIGH_BITS != ALL_HIGH_BITS) {
            // 8 for every group except the last, which reads 7: for group == lastIndex, inv(0) =
            // -1 and ushr 31 gives 1.
            val count = 8 - ((group - lastIndex).inv() ushr 31)
            for (offset in 0 until count) {
                // A control byte with its high bit clear marks an occupied slot.
                if (word and 0xFFL < 0x80L) {
                    // Eight slots per group, e.g. group 2, offset 3 gives index 19.
                    val index = (group shl 3) + offset
                    // Set before yield so the consumer sees the index of the slot it receives.
                    cursorHolder.cursor = index
                    yield(view.table.slots[index])
                }
                word = word shr 8
            }
            if (count != 8) break
        }
    }
}

/** 0x8080808080808080: the high bit of each control byte. */
private const val ALL_HIGH_BITS = -0x7f7f7f7f7f7f7f80L
