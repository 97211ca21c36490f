/*
 * A WorkManager constraint controller for work that requires a not-roaming network. It applies
 * only to specs whose required network type is NOT_ROAMING, reports connectivity as the stop
 * reason, and judges each NetworkState from the tracker passed to the constructor.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
    }

    @Override
    public final boolean isConstrained(NetworkState state) {
        // Work may run only when connected, not roaming and e is false. For example, connected and
        // not roaming but with e set still counts as constrained.
        return !state.isConnected || !state.isNotRoaming || state.e;
    }

    public NetworkNotRoamingController(ConstraintTracker<NetworkState> networkStateTracker) {
        super(networkStateTracker);
    }
}
