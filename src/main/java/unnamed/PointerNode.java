package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class PointerNode extends BaseNode implements Releasable {
  public static final AtomicIntegerFieldUpdater CLEANED_UPDATER =
      AtomicIntegerFieldUpdater.newUpdater(PointerNode.class, "cleanedAndPointers$volatile");
  public static final long CLEANED_OFFSET;

  // Pointer count in the upper 16 bits, cleaned slot count in the lower bits.
  private volatile int cleanedAndPointers$volatile;
  public final long address;

  public PointerNode(long address, PointerNode parent, int pointers) {
    super(parent);
    this.address = address;
    // The starting word has the pointer count in the upper 16 bits and a cleaned count of zero.
    // For example, 2 pointers give 0x20000.
    cleanedAndPointers$volatile = pointers << 16;
  }

  @Override
  public final boolean isRetired() {
    // Retired only when the whole word equals the limit, so the pointer count is zero, and a next
    // node exists.
    return UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_OFFSET) == getPointerLimit()
        && getNext() != null;
  }

  public final boolean releasePointer() {
    // Subtracting 65536 removes one pointer and leaves the cleaned count alone. For example,
    // 0x20003 becomes 0x10003.
    return CLEANED_UPDATER.addAndGet(this, -65536) == getPointerLimit() && getNext() != null;
  }

  public final void incrementAndClean() {
    // Only the increment that lands exactly on the limit calls remove.
    if (CLEANED_UPDATER.incrementAndGet(this) == getPointerLimit()) {
      remove();
    }
  }

  public final boolean tryAddPointer() {
    int oldValue;
    do {
      // Once the node is retired no pointer is added. Otherwise the loop retries until the CAS
      // adds one pointer to an unchanged word.
      oldValue = UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_OFFSET);
      if (oldValue == getPointerLimit() && getNext() != null) {
        return false;
      }
    } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(
        this, CLEANED_OFFSET, oldValue, oldValue + 0x10000));
    return true;
  }

  public abstract int getPointerLimit();

  public abstract void dispatch(int outstanding, CoroutineContext context);

  static {
    try {
      // The offset is looked up by field name. Renaming the field makes both this lookup and
      // CLEANED_UPDATER fail at class initialization.
      CLEANED_OFFSET =
          UnsafeAccess.UNSAFE.objectFieldOffset(
              PointerNode.class.getDeclaredField("cleanedAndPointers$volatile"));
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
