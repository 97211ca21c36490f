// Stands for androidx.work.ListenableWorker (an alias of the real class; d is its used flag): least declaration for the library fragments.
package unnamed

import androidx.work.ListenableWorker

typealias im1 = ListenableWorker

/** ListenableWorker.isUsed(): true once the worker has been started. */
val im1.d: Boolean
    get() = isUsed
