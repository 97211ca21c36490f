package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect as GeometryRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.security.KeyStore
import java.time.Instant
import java.util.UUID

/**
 * Each instance acts by its kind: only kinds 3 and 4 have their own bounds logic, only kind 19 has
 * its own string form, and every other kind reads window bounds by reflection.
 */
class ConfigHelper(
    @JvmField val kind: Int,
) : BoundsProvider,
    ScaleProvider,
    DensityProvider,
    LayoutDirectionProvider,
    WorkerFactoryProvider {

    override fun getLayoutDirection(): LayoutDirection {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    override fun toString(): String {
        // Only kind 19 prints as "{}"; every other kind keeps the default Object string.
        if (this.kind != 19) {
            return super.toString();
        }
        return "{}";
    }

    override fun getDefaultDensity(): Density {
        return DEFAULT_DENSITY;
    }

    override fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density;
    }

    // Two Float.NaN bit patterns packed into one Long.
    override fun getDefaultSize(): Long {
        return 9205357640488583168L;
    }

    /**
     * Returns a new Rect each call, so callers may change it freely.
     */
    override fun getWindowBounds(activity: Activity): Rect {
        var navigationBarHeight = 0;
        when (this.kind) {
            3 -> {
                val rect = Rect();
                val defaultDisplay = activity.windowManager.defaultDisplay;
                defaultDisplay.getRectSize(rect);
                // In multi-window mode the reported rect is returned as is, with no navigation bar
                // added back.
                if (!activity.isInMultiWindowMode) {
                    val point = Point();
                    defaultDisplay.getRealSize(point);
                    val resources = activity.resources;
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    // A resource id of 0 means the dimension is missing, so the bar height stays 0
                    // and the checks below change nothing.
                    if (identifier > 0) {
                        navigationBarHeight = resources.getDimensionPixelSize(identifier);
                    }
                    // The bar is added back only on the edge where the window stops exactly short
                    // of the real display, e.g. bottom 2280 + bar 120 == real height 2400 gives
                    // bottom 2400.
                    if (rect.bottom + navigationBarHeight == point.y) {
                        rect.bottom += navigationBarHeight;
                    } else if (rect.right + navigationBarHeight == point.x) {
                        rect.right += navigationBarHeight;
                    }
                }
                return rect;
            }
            4 -> {
                val bounds = Rect();
                val configuration = activity.resources.configuration;
                try {
                    // Reads the hidden WindowConfiguration of the current configuration.
                    val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration");
                    declaredField.isAccessible = true;
                    val windowConfiguration = declaredField.get(configuration);
                    // In multi-window mode the whole window bounds are used; otherwise the app
                    // bounds are used.
                    if (activity.isInMultiWindowMode) {
                        val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration);
                        bounds.set(windowBounds as Rect);
                    } else {
                        val appBounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration);
                        bounds.set(appBounds as Rect);
                    }
                } catch (e: Exception) {
                    // Only reflection failures fall back to the display rect size; any other
                    // exception is rethrown.
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException
                        && e !is IllegalAccessException
                        && e !is InvocationTargetException
                    ) {
                        throw e;
                    }
                    Log.w(BoundsProvider.TAG, e);
                    activity.windowManager.defaultDisplay.getRectSize(bounds);
                }
                val display = activity.windowManager.defaultDisplay;
                val point = Point();
                display.getRealSize(point);
                if (!activity.isInMultiWindowMode) {
                    val resources = activity.resources;
                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    val navigationBarHeight = if (identifier > 0) {
                        resources.getDimensionPixelSize(identifier);
                    } else {
                        0;
                    }
                    if (bounds.bottom + navigationBarHeight == point.y) {
                        bounds.bottom += navigationBarHeight;
                    } else if (bounds.right + navigationBarHeight == point.x) {
                        bounds.right += navigationBarHeight;
                    } else if (bounds.left == navigationBarHeight) {
                        bounds.left = 0;
                    }
                }
                // Runs only while the window is still smaller than the real display and not in
                // multi-window mode.
                if ((bounds.width() < point.x || bounds.height() < point.y)
                    && !activity.isInMultiWindowMode
                ) {
                    // With no cutout the rect is left unchanged.
                    val displayCutout = DisplayCompat.getCutout(display);
                    if (displayCutout != null) {
                        // Each edge whose gap equals the matching safe inset is pushed to the
                        // display edge, e.g. top 80 with safeInsetTop 80 becomes 0.
                        if (bounds.left == DisplayCompat.safeInsetLeft(displayCutout)) {
                            bounds.left = 0;
                        }
                        if (point.x - bounds.right == DisplayCompat.safeInsetRight(displayCutout)) {
                            bounds.right += DisplayCompat.safeInsetRight(displayCutout);
                        }
                        if (bounds.top == DisplayCompat.safeInsetTop(displayCutout)) {
                            bounds.top = 0;
                        }
                        if (point.y - bounds.bottom == DisplayCompat.safeInsetBottom(displayCutout)) {
                            bounds.bottom += DisplayCompat.safeInsetBottom(displayCutout);
                        }
                    }
                }
                return bounds;
            }
            else -> {
                val configuration = activity.resources.configuration;
                val bounds: Rect = try {
                    val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration");
                    declaredField.isAccessible = true;
                    val windowConfiguration = declaredField.get(configuration);
                    val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration);
                    // Copies the reflected Rect so the returned one does not share state with the
                    // configuration's Rect.
                    Rect(windowBounds as Rect);
                } catch (e: Exception) {
                    if (e !is NoSuchFieldException && e !is NoSuchMethodException
                        && e !is IllegalAccessException
                        && e !is InvocationTargetException
                    ) {
                        throw e;
                    }
                    Log.w(BoundsProvider.TAG, e);
                    // On reflection failure the API 28 computation supplies the result.
                    BOUNDS_API_28.getWindowBounds(activity);
                }
                return bounds;
            }
        }
    }

    /**
     * A fresh random alias per call means a new key never replaces an existing entry. On any
     * failure the new entry is deleted and the original exception is rethrown.
     */
    suspend fun renewCertificate(store: PaymentStore, renew: suspend (String) -> PremiumCertificateResponse): Certificate {
        val alias = "vpnfree-premium-device-" + UUID.randomUUID();
        try {
            val signingRequest = withContext(Dispatchers.IO) { DeviceKeys.createSigningRequest(alias) };
            return storeCertificate(store, renew(signingRequest), alias);
        } catch (e: Exception) {
            // Drops the freshly created key so no orphaned entry stays behind.
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry(alias);
            } catch (ignored: Throwable) {
            }
            throw e;
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * The class must extend ListenableWorker and declare a (Context, WorkerParameters) constructor. Lookup and
     * construction failures are logged, then rethrown unchanged.
     */
    fun createWorker(context: Context, packageName: String, workerParams: WorkerParameters): ListenableWorker {
        val clazz: Class<out ListenableWorker>;
        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker, and that error
            // is logged like a missing class.
            clazz = Class.forName(packageName).asSubclass(ListenableWorker::class.java);
        } catch (th: Throwable) {
            Logger.get().error(LogTag.tag, "Invalid class: " + packageName, th);
            throw th;
        }
        val obj: ListenableWorker;
        try {
            obj = clazz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, workerParams);
        } catch (th: Throwable) {
            Logger.get().error(LogTag.tag, "Could not instantiate " + packageName, th);
            throw th;
        }
        // Throws instead of returning an instance whose used flag is already set.
        if (obj.isUsed) {
            val message = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + packageName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
            throw IllegalStateException(message);
        }
        return obj;
    }

    companion object {
        /**
         * Each axis runs from -1 to 1 with 0 in the middle. The first value is horizontal, the
         * second vertical.
         */
        @JvmField
        val TOP_START: BiasAlignment = BiasAlignment(-1.0f, -1.0f);

        @JvmField
        val TOP_CENTER: BiasAlignment = BiasAlignment(0.0f, -1.0f);

        @JvmField
        val TOP_END: BiasAlignment = BiasAlignment(1.0f, -1.0f);

        @JvmField
        val CENTER_START: BiasAlignment = BiasAlignment(-1.0f, 0.0f);

        @JvmField
        val CENTER: BiasAlignment = BiasAlignment(0.0f, 0.0f);

        @JvmField
        val CENTER_END: BiasAlignment = BiasAlignment(1.0f, 0.0f);

        @JvmField
        val BOTTOM_START: BiasAlignment = BiasAlignment(-1.0f, 1.0f);

        @JvmField
        val BOTTOM_CENTER: BiasAlignment = BiasAlignment(0.0f, 1.0f);

        @JvmField
        val BOTTOM_END: BiasAlignment = BiasAlignment(1.0f, 1.0f);

        @JvmField
        val START: BiasAlignment.Horizontal = BiasAlignment.Horizontal(-1.0f);

        @JvmField
        val CENTER_HORIZONTALLY: BiasAlignment.Horizontal = BiasAlignment.Horizontal(0.0f);

        @JvmField
        val END: BiasAlignment.Horizontal = BiasAlignment.Horizontal(1.0f);

        @JvmField
        val TOP: BiasAlignment.Vertical = BiasAlignment.Vertical(-1.0f);

        @JvmField
        val CENTER_VERTICALLY: BiasAlignment.Vertical = BiasAlignment.Vertical(0.0f);

        @JvmField
        val BOTTOM: BiasAlignment.Vertical = BiasAlignment.Vertical(1.0f);

        @JvmField
        val TYPE_TWO: ConfigHelper = ConfigHelper(2);

        @JvmField
        val BOUNDS_BEFORE_API_28: ConfigHelper = ConfigHelper(3);

        @JvmField
        val BOUNDS_API_28: ConfigHelper = ConfigHelper(4);

        @JvmField
        val BOUNDS_API_29: ConfigHelper = ConfigHelper(5);

        @JvmField
        val VARIANT_NINE: KindedHelper = KindedHelper(9);

        @JvmField
        val TYPE_EIGHT: ConfigHelper = ConfigHelper(8);

        @JvmField
        val VARIANT_ONE: KindedValue = KindedValue(1);

        @JvmField
        val VARIANT_TWO: KindedValue = KindedValue(2);

        @JvmField
        val TYPE_TEN: ConfigHelper = ConfigHelper(10);

        @JvmField
        val TYPE_ELEVEN: ConfigHelper = ConfigHelper(11);

        @JvmField
        val TYPE_TWELVE: ConfigHelper = ConfigHelper(12);

        @JvmField
        val TYPE_THIRTEEN: ConfigHelper = ConfigHelper(13);

        @JvmField
        val TYPE_FOURTEEN: ConfigHelper = ConfigHelper(14);

        @JvmField
        val TYPE_FIFTEEN: ConfigHelper = ConfigHelper(15);

        @JvmField
        val TYPE_SIXTEEN: ConfigHelper = ConfigHelper(16);

        @JvmField
        val TYPE_SEVENTEEN: ConfigHelper = ConfigHelper(17);

        @JvmField
        val DEFAULT_LAYOUT_DIRECTION: LayoutDirection = LayoutDirection.Ltr;

        @JvmField
        val DEFAULT_DENSITY: Density = Density(1.0f, 1.0f);

        @JvmField
        val TYPE_EIGHTEEN: ConfigHelper = ConfigHelper(18);

        @JvmField
        val TYPE_NINETEEN: ConfigHelper = ConfigHelper(19);

        @JvmField
        val TYPE_TWENTY: ConfigHelper = ConfigHelper(20);

        @JvmField
        val CERTIFICATE_RENEWAL: ConfigHelper = ConfigHelper(21);

        @JvmField
        val UNSPECIFIED_BOUNDS: GeometryRect = GeometryRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

        @JvmField
        val TYPE_TWENTY_THREE: ConfigHelper = ConfigHelper(23);

        @JvmField
        val TYPE_TWENTY_FOUR: ConfigHelper = ConfigHelper(24);

        @JvmField
        val TYPE_TWENTY_FIVE: ConfigHelper = ConfigHelper(25);

        @JvmField
        val TYPE_TWENTY_SIX: ConfigHelper = ConfigHelper(26);

        @JvmField
        val TYPE_TWENTY_SEVEN: ConfigHelper = ConfigHelper(27);

        @JvmField
        val TYPE_TWENTY_EIGHT: ConfigHelper = ConfigHelper(28);

        @JvmField
        val TYPE_TWENTY_NINE: ConfigHelper = ConfigHelper(29);

        @JvmStatic
        fun withAlignment(modifier: Modifier, alignment: BiasAlignment): Modifier {
            return modifier.then(BoxChildAlignment(alignment));
        }

        @JvmStatic
        fun storeCertificate(store: PaymentStore, response: PremiumCertificateResponse, alias: String): Certificate {
            // hardwareBacked is read before activate runs below, so it reflects the key state before
            // this alias is activated. installedAt is the local clock, not a value from the response.
            val entry = Certificate(
                credentialId = response.serial,
                expiresAt = response.expiresAt,
                installedAt = Instant.now(),
                keyAlias = alias,
                chainPem = response.certificates.joinToString(separator = "") { it.toString() },
                status = CertificateStatus.INSTALLED,
                hardwareBacked = DeviceKeys.isCurrentKey(alias),
                checkedAt = null,
            );
            // The credential is saved before the renewal secret, the user_removed reset and
            // activation. A failure after this point leaves the saved entry in place.
            store.saveCredential(entry);
            val settings = store.preferences;
            settings.putString("renewal_secret", response.renewalSecret);
            (settings.prefs as SharedPreferences).edit().putBoolean("user_removed", false).apply();
            DeviceKeys.activate(alias);
            return entry;
        }
    }
}
