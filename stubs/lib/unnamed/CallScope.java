// Stands for androidx.room.RoomDatabase (receiver of DBUtil.performSuspending): least declaration for the library fragments.
package unnamed;

public interface CallScope {
}
