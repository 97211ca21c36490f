/*
 * Schedules CredentialCheckWorker to run once a day, needing a network connection, at every
 * process start, and gives WorkManager its default configuration through Configuration.Provider.
 */
package free.vpn.premium;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import free.vpn.premium.work.CredentialCheckWorker;
import java.util.concurrent.TimeUnit;

/**
 * Application subclass: schedules the daily background check of the installed certificate. WorkManager
 * initialises itself on first use from the configuration given here.
 */
public final class VpnFreePremiumApp extends Application implements Configuration.Provider {
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // KEEP under the fixed name credential-check leaves an already enqueued request in place,
        // so repeated starts do not reset the daily schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("credential-check", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(CredentialCheckWorker.class, 1, TimeUnit.DAYS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build());
    }
}
