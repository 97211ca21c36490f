// Stands for androidx.room.RoomDatabase's compatCoroutineExecute (suspend): least declaration for the library fragments.
package unnamed

interface FlowSource {
    suspend fun execute(retry: Boolean, block: suspend () -> Any?): Any?
}
