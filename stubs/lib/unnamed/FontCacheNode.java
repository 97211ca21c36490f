// Stands for androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList (resolved typeface, next): least declaration for the library fragments.
package unnamed;

public final class FontCacheNode {
    public final Object typeface;
    public final FontCacheNode next;

    public FontCacheNode(TypefaceResult result, FontCacheNode next) {
        this.typeface = result.value;
        this.next = next;
    }
}
