/*
 * Static wrapper around ActivityOptions.setShareIdentityEnabled that passes the flag through
 * unchanged.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ShareIdentityHelper {
    public static void setShareIdentityEnabled(ActivityOptions activityOptions, boolean enabled) {
        activityOptions.setShareIdentityEnabled(enabled);
    }
}
