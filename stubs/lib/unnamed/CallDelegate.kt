// Stands for androidx.room.util.DBUtil's internalPerform (suspend): least declaration for the library fragments.
package unnamed

interface CallDelegate {
    suspend fun call(flow: FlowSource, enabled: Boolean, retry: Boolean): Any?
}
