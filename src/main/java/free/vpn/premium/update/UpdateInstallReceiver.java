/*
 * Handles the result broadcast of a package-installer session. A pending-user-action status
 * launches the system prompt. The shared UpdateManager, when one exists, then moves to Idle, back
 * to UpdateAvailable, or to UpdateFailed according to the status. Update info is taken only from
 * an UpdateInstalling state.
 */
package free.vpn.premium.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import unnamed.Analytics;
import unnamed.UpdateAvailable;
import unnamed.UpdateFailed;
import unnamed.UpdateInstalling;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.Idle;

/** Receives the status of a package-installer session: starts the confirmation
 *  prompt when the user has to act, and moves the update manager's state on. */
public final class UpdateInstallReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // pending user action, success, aborted, or anything else a failure
    int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
    if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
      Intent prompt;
      // From API 33 the typed getParcelableExtra is used, since older releases only have the
      // untyped form.
      if (Build.VERSION.SDK_INT >= 33) {
        prompt = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
      }
      else {
        prompt = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
      }
      if (prompt != null) {
        // NEW_TASK is required because the prompt is started from a receiver context, not from an
        // activity.
        context.startActivity(prompt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
    }

    UpdateManager manager = UpdateManager.instance;
    // Without a manager instance, only the prompt above can happen.
    if (manager != null) {
      UpdateState idle = Idle.INSTANCE;
      UpdateState state = manager.getState();
      UpdateInstalling ready = null;
      if (state instanceof UpdateInstalling) {
        ready = (UpdateInstalling) state;
      }

      UpdateInfo installing = null;
      if (ready != null) {
        installing = ready.info;
      }

      switch (status) {
        // Pending action leaves the state unchanged until the next status broadcast.
        case PackageInstaller.STATUS_PENDING_USER_ACTION :
          return;
        case PackageInstaller.STATUS_SUCCESS :
          manager.setState(idle);
          return;
        case PackageInstaller.STATUS_FAILURE_ABORTED :
          if (installing != null) {
            long installed = manager.installedVersionCode;
            // An abort keeps the update on offer. The flag is true only when the installed code is
            // below both versionCode and latestVersionCode: installed 7 against 8 and 9 gives
            // true, installed 8 gives false.
            manager.setState(new UpdateAvailable(installing, installed < installing.versionCode && installed < installing.latestVersionCode));
          }
          else {
            manager.setState(idle);
          }
          return;
        default :
          // Covers STATUS_FAILURE and every other status not matched above.
          Analytics.track("install_refused");
          // installing is null unless the manager was in UpdateInstalling.
          manager.setState(new UpdateFailed(installing, "Android would not take the update. Try again."));
      }
    }
  }
}
