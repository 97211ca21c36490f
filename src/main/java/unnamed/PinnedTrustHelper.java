package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import free.vpn.premium.R;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.signers.DSAEncoding;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.util.BigIntegers;

/**
 * One class behind several interfaces. The final field mode, fixed at construction, selects what
 * the mode-switched methods do; each shared constant carries one mode.
 */
public final class PinnedTrustHelper implements SocketAdapterMatcher, DSAEncoding, WindowBoundsCalculator, RangeValues, CacheSettings, Arrangement.HorizontalOrVertical {

    /**
     * Pinned CA certificates parsed once per process and read and written only under the
     * PINNED_CERTIFICATES_LOCK lock. They stay null until a load yields at least one certificate, so a
     * failed load is retried on the next call.
     */
    public static ArrayList cachedPinnedCertificates;

    public static final PinnedTrustHelper NEVER_EQUAL_POLICY = new PinnedTrustHelper((byte) 0, 0);

    public static final FloatPolicy FLOAT_ZERO_POLICY = new FloatPolicy(1);

    public static final FloatPolicy FLOAT_ONE_POLICY = new FloatPolicy(0);

    public static final PinnedTrustHelper MODE_2_INSTANCE = new PinnedTrustHelper((byte) 0, 2);

    public static final PinnedTrustHelper PINNED_CERTIFICATES_LOCK = new PinnedTrustHelper((byte) 0, 3);

    public static final PinnedTrustHelper PLAIN_SIGNATURE_ENCODING = new PinnedTrustHelper((byte) 0, 4);

    public static final PinnedTrustHelper MODE_5_INSTANCE = new PinnedTrustHelper((byte) 0, 5);

    public static final PinnedTrustHelper MODE_6_INSTANCE = new PinnedTrustHelper((byte) 0, 6);

    public static final PinnedTrustHelper REFERENTIAL_EQUALITY_POLICY = new PinnedTrustHelper((byte) 0, 7);

    public static final PinnedTrustHelper MODE_8_INSTANCE = new PinnedTrustHelper((byte) 0, 8);

    public static final PinnedTrustHelper MODE_9_INSTANCE = new PinnedTrustHelper((byte) 0, 9);

    public static final PinnedTrustHelper MODE_10_INSTANCE = new PinnedTrustHelper((byte) 0, 10);

    public static final ListPolicy LIST_POLICY_21 = new ListPolicy(21);

    public static final ListPolicy LIST_POLICY_22 = new ListPolicy(22);

    public static final ListPolicy LIST_POLICY_23 = new ListPolicy(23);

    public static final ListPolicy LIST_POLICY_24 = new ListPolicy(24);

    public static final PinnedTrustHelper MODE_12_INSTANCE = new PinnedTrustHelper((byte) 0, 12);

    public static final PinnedTrustHelper STRUCTURAL_EQUALITY_POLICY = new PinnedTrustHelper((byte) 0, 13);

    public static final PinnedTrustHelper MODE_14_INSTANCE = new PinnedTrustHelper((byte) 0, 14);

    public static final ListPolicy LIST_POLICY_26 = new ListPolicy(26);

    public static final ListPolicy LIST_POLICY_27 = new ListPolicy(27);

    public static final PinnedTrustHelper MODE_16_INSTANCE = new PinnedTrustHelper((byte) 0, 16);

    public static final SignatureCodec SIGNATURE_CODEC = new SignatureCodec();

    public static final PinnedTrustHelper MODE_18_INSTANCE = new PinnedTrustHelper((byte) 0, 18);

    public static final LayoutCodec LAYOUT_CODEC = new LayoutCodec();

    public final int mode;

    /**
     * Always sets mode 29. The loop visits bits 1..bitLength-1 of n-2 and stores computeReciprocal
     * once per key of 64 or more. For n = 131 (exponent 129, bitLength 8), bit 7 stores key 64.
     * The low part 129 & 127 = 1 is under 64 and is skipped.
     */
    public PinnedTrustHelper(int n) {
        this.mode = 29;
        HashMap<Integer, Integer> identityHashMap = new HashMap<Integer, Integer>();
        int exponent = n - 2;
        int bitLength = IntMath.bitLength(exponent);
        int inverse = Mod.inverse32(-n);
        for (int bit = 1; bit < bitLength; bit++) {
            int power = 1 << bit - 1;
            if (power >= 64 && !identityHashMap.containsKey(power)) {
                identityHashMap.put(power, computeReciprocal(n, inverse, power));
            }
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                mask--;
                int low = mask & exponent;
                if (low >= 64 && !identityHashMap.containsKey(low)) {
                    identityHashMap.put(low, computeReciprocal(n, inverse, low));
                }
            }
        }
    }

    public static int computeReciprocal(int n, int inverse, int bits) {
        int result = 1;
        // Takes 32 bits per round. int multiplication wraps, and the 0xffffffffL mask reads the
        // product as unsigned before the widened multiply; >>> applies after the addition. bits of
        // 0 or less return 1.
        for (; bits >= 32; bits -= 32) {
            result = (int) ((0xffffffffL & inverse * result) * n + result >>> 32);
        }
        if (bits > 0) {
            // Java takes an int shift distance mod 32, so -1 >>> -bits keeps the low bits bits.
            // For bits = 5 that is -1 >>> 27 = 0x1F.
            return (int) ((0xffffffffL & (inverse * result & -1 >>> -bits)) * n + result >>> bits);
        }
        return result;
    }

    /**
     * Returns raw resource ids in list order. The two known names map to generated ids directly.
     * Any other name is looked up at runtime, and getIdentifier returns 0 when absent, which is
     * reported as a PinningException.
     */
    public static ArrayList pinnedResourceIds(Context context) throws PinningException {
        Iterable<String> resourceNames = CollectionsKt.listOf("vpnfree_premium_prod_server_roots");
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(resourceNames, 10));
        for (String resourceName : resourceNames) {
            int resourceId;
            if (Intrinsics.areEqual(resourceName, "vpnfree_premium_dev_server_ca")) {
                resourceId = R.raw.vpnfree_premium_dev_server_ca;
            } else if (Intrinsics.areEqual(resourceName, "vpnfree_premium_prod_server_roots")) {
                resourceId = R.raw.vpnfree_premium_prod_server_roots;
            } else {
                resourceId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
                if (resourceId == 0) {
                    throw new PinningException(StringConcat.join("No pinned CA resource named '", resourceName, "' in this build."), null);
                }
            }
            destination.add(Integer.valueOf(resourceId));
        }
        return destination;
    }

    /**
     * The context argument is not read. Null key managers and null randomness leave those to the
     * provider's defaults. Any failure is rethrown unchecked.
     */
    public static SSLContext createSslContext(Context context, X509TrustManager manager) {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, (TrustManager[]) new X509TrustManager[]{manager}, null);
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static X509TrustManager createTrustManager(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before entries can be set; loading with null input yields
            // an empty store.
            keyStore.load(null, null);
            ArrayList certificates;
            // Holding this lock for both the check and the fill means concurrent first callers
            // parse the resources only once.
            synchronized (PINNED_CERTIFICATES_LOCK) {
                certificates = cachedPinnedCertificates;
                if (certificates == null) {
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    ArrayList resourceIds = pinnedResourceIds(context);
                    ArrayList destination = new ArrayList();
                    int size = resourceIds.size();
                    int position = 0;
                    while (position < size) {
                        Object resource = resourceIds.get(position);
                        position++;
                        int resourceId = ((Number) resource).intValue();
                        InputStream inputStream = context.getResources().openRawResource(resourceId);
                        ArrayList result;
                        try {
                            // One resource may hold several certificates. Entries that are not
                            // X509Certificate are dropped.
                            Collection generated = certificateFactory.generateCertificates(inputStream);
                            result = new ArrayList();
                            for (Object next : generated) {
                                if (next instanceof X509Certificate) {
                                    result.add(next);
                                }
                            }
                        } catch (Throwable thrown) {
                            try {
                                throw thrown;
                            } finally {
                                // The stream is closed whether parsing succeeds or throws. The
                                // pending throwable is passed so a failure on close does not
                                // replace it.
                                CloseableKt.closeFinally(inputStream, thrown);
                            }
                        }
                        CloseableKt.closeFinally(inputStream, null);
                        CollectionsKt.addAll(destination, result);
                    }
                    // The cache is set only after this check, so an empty result is never cached.
                    if (destination.isEmpty()) {
                        throw new PinningException("The pinned CA resources held no certificate.", null);
                    }
                    cachedPinnedCertificates = destination;
                    certificates = destination;
                }
            }
            int size = certificates.size();
            // Aliases run pin-0, pin-1, ... so no entry overwrites another. The alias < 0 check
            // stops at int overflow before an entry is set.
            int alias = 0;
            int position = 0;
            while (position < size) {
                Object certificate = certificates.get(position);
                position++;
                int nextAlias = alias + 1;
                if (alias < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                keyStore.setCertificateEntry("pin-" + alias, (X509Certificate) certificate);
                alias = nextAlias;
            }
            // The factory is built from a store holding only the pinned certificates. Chains are
            // therefore checked against those CAs alone, not the platform's default set.
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.init(keyStore);
            TrustManager[] trustManagers = instance.getTrustManagers();
            ArrayList filter = new ArrayList();
            int length = trustManagers.length;
            for (int i = 0; i < length; i++) {
                TrustManager manager = trustManagers[i];
                if (manager instanceof X509TrustManager) {
                    filter.add(manager);
                }
            }
            // The first X509TrustManager is used. If there is none, a PinningException is raised;
            // like every failure here, it leaves through rethrow undeclared.
            X509TrustManager x509TrustManager = (X509TrustManager) CollectionsKt.firstOrNull(filter);
            if (x509TrustManager == null) {
                throw new PinningException("No X509TrustManager from the platform factory.", null);
            }
            return x509TrustManager;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public float getUnknownValue() {
        return Float.NaN;
    }

    @Override
    public boolean isConscryptSocket(SSLSocket socket) {
        // Matches by class-name prefix, so subclasses in that package also count.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public long getCacheTimeout() {
        return TimeoutDefaults.timeout;
    }

    @Override
    public ScreenMetrics createWindowBounds(ContextWrapper context, DensityProvider density) {
        // Walks the wrapper chain down to the nearest Activity or InputMethodService.
        Context uiContext = context;
        // Unwraps until an Activity or InputMethodService, or a wrapper with a null base. Running
        // past the last wrapper restores the original argument. So an Application wrapped in
        // another wrapper ends as that outer wrapper and fails the check below; only an argument
        // that is itself an Application passes.
        while (true) {
            if (!(uiContext instanceof ContextWrapper)) {
                uiContext = context;
                break;
            }
            if (uiContext instanceof Activity || uiContext instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) uiContext;
            if (wrapper.getBaseContext() == null) {
                break;
            }
            uiContext = wrapper.getBaseContext();
        }
        if (uiContext instanceof Activity) {
            Activity activity = (Activity) uiContext;
            int sdk = Build.VERSION.SDK_INT;
            // Picks the bounds helper by API level: 30+, 29, 28, then anything older.
            Rect rect = (sdk >= 30 ? ModernBoundsHelper.INSTANCE
                    : sdk >= 29 ? ConfigHelper.BOUNDS_API_29
                    : sdk >= 28 ? ConfigHelper.BOUNDS_API_28
                    : ConfigHelper.BOUNDS_BEFORE_API_28).currentBounds(activity);
            return new ScreenMetrics(new BoundsRect(rect), density.densityOf(activity));
        }
        if (!(uiContext instanceof InputMethodService) && !(uiContext instanceof Application)) {
            LibraryChecks.fail("Must provide a UiContext or Application Context");
            return null;
        }
        // Non-Activity contexts get the full real size of the default display, with origin (0,0)
        // and system decorations included.
        Object windowManagerService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) windowManagerService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new ScreenMetrics(new Rect(0, 0, point.x, point.y), density.densityOf(context));
    }

    @Override
    public BigInteger[] decode(BigInteger order, byte[] encoded) {
        // Mode 4 reads the fixed-width form r||s, each part byteLength(order) bytes. For a 32-byte
        // order the input must be exactly 64 bytes. Both values must lie in [0, order).
        switch (this.mode) {
            case 4: {
                int length = BigIntegers.getUnsignedByteLength(order);
                if (encoded.length == length * 2) {
                    BigInteger first = new BigInteger(1, ArraysKt.copyOfRange(encoded, 0, length));
                    if (first.signum() >= 0 && first.compareTo(order) < 0) {
                        BigInteger second = new BigInteger(1, ArraysKt.copyOfRange(encoded, length, length + length));
                        if (second.signum() >= 0 && second.compareTo(order) < 0) {
                            return new BigInteger[]{first, second};
                        }
                    }
                    LibraryChecks.fail("Value out of range");
                    return null;
                }
                LibraryChecks.fail("Encoding has incorrect length");
                return null;
            }
            default: {
                // Any other mode reads a DER sequence of two integers; a null order drops the
                // upper bound. Re-encoding and comparing byte for byte rejects any input that is
                // not the exact output encode gives for the same values.
                ASN1Sequence sequence = ASN1Sequence.getInstance(encoded);
                if (sequence.size() == 2) {
                    BigInteger first = ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue();
                    if (first.signum() < 0 || (order != null && first.compareTo(order) >= 0)) {
                        LibraryChecks.fail("Value out of range");
                        return null;
                    }
                    BigInteger second = ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue();
                    if (second.signum() < 0 || (order != null && second.compareTo(order) >= 0)) {
                        LibraryChecks.fail("Value out of range");
                        return null;
                    }
                    if (Arrays.equals(encode(order, first, second), encoded)) {
                        return new BigInteger[]{first, second};
                    }
                }
                LibraryChecks.fail("Malformed signature");
                return null;
            }
        }
    }

    @Override
    public SocketAdapter wrapOpenSslSocket(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass = socket.getClass();
        Class current = socketClass;
        // Walks superclasses to the one whose simple name is OpenSSLSocketImpl. The adapter gets
        // that ancestor, not the socket's own class. Reaching Object without a match throws
        // AssertionError.
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new AndroidSocketAdapter(current);
    }

    @Override
    public FallbackPlugin getFallbackPlugin() {
        return null;
    }

    @Override
    public void arrange(Density container, int size, int[] offsets, LayoutDirection layoutDirection, int[] outPosition) {
        // Only Ltr passes false; every other direction, null included, passes true.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangeHelper.placeCenter(size, offsets, outPosition, false);
            return;
        }
        ArrangeHelper.placeCenter(size, offsets, outPosition, true);
    }

    @Override
    public byte[] encode(BigInteger order, BigInteger r, BigInteger s) {
        // Mode 4 writes r then s, each left-padded with zeros to size bytes. skipped drops bytes
        // beyond size, such as the leading sign byte toByteArray adds when the top bit is set. For
        // size 32, a 33-byte array skips 1 byte, and a 30-byte value gets two zero bytes in front.
        switch (this.mode) {
            case 4: {
                int size = BigIntegers.getUnsignedByteLength(order);
                byte[] encoded = new byte[size * 2];
                if (r.signum() >= 0 && r.compareTo(order) < 0) {
                    byte[] byteArray = r.toByteArray();
                    int skipped = Math.max(0, byteArray.length - size);
                    int length = byteArray.length - skipped;
                    int start = size - length;
                    Arrays.fill(encoded, 0, start, (byte) 0);
                    System.arraycopy(byteArray, skipped, encoded, start, length);
                    if (s.signum() >= 0 && s.compareTo(order) < 0) {
                        byte[] byteArray2 = s.toByteArray();
                        int skipped2 = Math.max(0, byteArray2.length - size);
                        int length2 = byteArray2.length - skipped2;
                        int start2 = size - length2 + size;
                        Arrays.fill(encoded, size, start2, (byte) 0);
                        System.arraycopy(byteArray2, skipped2, encoded, start2, length2);
                        return encoded;
                    }
                }
                LibraryChecks.fail("Value out of range");
                return null;
            }
            default: {
                // A null order means no upper bound; values need only be non-negative.
                if (r.signum() >= 0 && (order == null || r.compareTo(order) < 0)) {
                    ASN1Integer first = new ASN1Integer(r);
                    if (s.signum() >= 0 && (order == null || s.compareTo(order) < 0)) {
                        ASN1Integer second = new ASN1Integer(s);
                        PairSequence sequence = new PairSequence(first, second, 0);
                        sequence.encodedLength = -1;
                        return sequence.encode("DER");
                    }
                }
                LibraryChecks.fail("Value out of range");
                return null;
            }
        }
    }

    @Override
    public void arrange(Density container, int totalSize, int[] widths, int[] outX) {
        ArrangeHelper.placeCenter(totalSize, widths, outX, false);
    }

    public boolean equalsByPolicy(Object a, Object b) {
        // Mode 0 reports even the same reference as unequal, and mode 7 compares references. Every
        // other mode, including 13, uses areEqual. The names in toString follow these modes.
        switch (this.mode) {
            case 0:
                return false;
            case 7:
                return a == b;
            default:
                return Intrinsics.areEqual(a, b);
        }
    }

    public void update(SqlDatabase db) {
        switch (this.mode) {
            // Order matters here. Rows already enqueued get period_count 1 first. If the timestamp
            // below were set first, rows it stamps would also match this WHERE clause. The two
            // spellings of the table name refer to one table, since SQLite table names ignore
            // case.
            case 27: {
                db.exec("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
                ContentValues values = new ContentValues(1);
                values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
                // Bind positions are 1-based: index is increased before each bind.
                int index = 0;
                Object[] whereArgs = new Object[0];
                if (values.size() != 0) {
                    int size = values.size();
                    int total = whereArgs.length + size;
                    Object[] bindArgs = new Object[total];
                    StringBuilder builder = new StringBuilder("UPDATE ");
                    // Appends conflict clause 3 between UPDATE and the table name.
                    builder.append(SqlDatabase.CONFLICT_CLAUSES[3]);
                    builder.append("WorkSpec SET ");
                    int column = 0;
                    for (String key : values.keySet()) {
                        builder.append(column > 0 ? "," : "");
                        builder.append(key);
                        bindArgs[column] = values.get(key);
                        builder.append("=?");
                        column++;
                    }
                    for (int i = size; i < total; i++) {
                        bindArgs[i] = whereArgs[i - size];
                    }
                    if (!TextUtils.isEmpty("last_enqueue_time = 0 AND interval_duration <> 0 ")) {
                        builder.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ");
                    }
                    SqlStatement statement = db.compile(builder.toString());
                    while (index < total) {
                        Object arg = bindArgs[index];
                        index++;
                        if (arg == null) {
                            ((BoundSqlStatement) statement).bindNull(index);
                            continue;
                        }
                        if (arg instanceof byte[]) {
                            byte[] bytes = (byte[]) arg;
                            ((BoundSqlStatement) statement).program.bindBlob(index, bytes);
                            continue;
                        }
                        // A Float is widened to double, and a Boolean is bound as 1 or 0. Any
                        // other non-null type throws.
                        if (arg instanceof Float) {
                            double value = ((Number) arg).floatValue();
                            ((BoundSqlStatement) statement).bindDouble(value, index);
                            continue;
                        }
                        if (arg instanceof Double) {
                            double value = ((Number) arg).doubleValue();
                            ((BoundSqlStatement) statement).bindDouble(value, index);
                            continue;
                        }
                        if (arg instanceof Long) {
                            long value = ((Number) arg).longValue();
                            ((BoundSqlStatement) statement).bindLong(index, value);
                            continue;
                        }
                        if (arg instanceof Integer) {
                            long value = ((Number) arg).intValue();
                            ((BoundSqlStatement) statement).bindLong(index, value);
                            continue;
                        }
                        if (arg instanceof Short) {
                            long value = ((Number) arg).shortValue();
                            ((BoundSqlStatement) statement).bindLong(index, value);
                            continue;
                        }
                        if (arg instanceof Byte) {
                            long value = ((Number) arg).byteValue();
                            ((BoundSqlStatement) statement).bindLong(index, value);
                            continue;
                        }
                        if (arg instanceof String) {
                            String text = (String) arg;
                            ((BoundSqlStatement) statement).program.bindString(index, text);
                            continue;
                        }
                        if (!(arg instanceof Boolean)) {
                            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                                    + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                        }
                        long flag = ((Boolean) arg).booleanValue() ? 1L : 0L;
                        ((BoundSqlStatement) statement).bindLong(index, flag);
                    }
                    statement.sqliteStatement.executeUpdateDelete();
                } else {
                    LibraryChecks.fail("Empty values");
                }
                return;
            }
            default:
                // Every other mode stamps -1 on rows whose last_enqueue_time is still 0.
                db.exec("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return "NeverEqualPolicy";
            case 7:
                return "ReferentialEqualityPolicy";
            case 13:
                return "StructuralEqualityPolicy";
            case 25:
                return "Arrangement#Center";
            default:
                return super.toString();
        }
    }

    /**
     * The byte argument only separates this overload from the int constructor; its value is not
     * read.
     */
    public PinnedTrustHelper(byte marker, int mode) {
        this.mode = mode;
    }

    public PinnedTrustHelper() {
        // Sets mode 26.
        this.mode = 26;
        new SizedBuffer(16);
        long[] empty = LongArrays.EMPTY;
        new StateHolder();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves unchanged. The RuntimeException return type
        // lets callers write throw rethrow(t) where a return value is expected.
        throw (T) thrown;
    }
}
