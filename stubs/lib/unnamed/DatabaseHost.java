// Stands for androidx.room.coroutines.RawConnectionAccessor (Room 2.7): least declaration for the library fragments.
package unnamed;

public interface DatabaseHost {
    BaseDatabase owner();
}
