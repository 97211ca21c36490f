/*
 * Persists web payment orders and one certificate record as JSON strings in a PreferenceStore,
 * under the keys "web_orders" and "credential_record". saveOrders writes the orders as a JSON
 * array, keeping only the five newest by createdAt, and getOrders reads them back. getLatestOrder
 * and removeOrder both start from getOrders, and removeOrder writes through saveOrders. The
 * certificate is a single JSON object written by saveCredential and read by getCredential, and
 * clearCredential writes null under its key. Reads never throw on bad data: orders fall back to an
 * empty list and the certificate to null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentStore {
    /**
     * Shared by the order and credential methods. getOrders checks available before reading, while
     * the credential methods use prefs directly.
     */
    public final PreferenceStore preferences;

    public PaymentStore(Context context) {
        this.preferences = PreferenceStore.Companion.from(context);
    }

    /**
     * Write failures, such as a JSONException from put, propagate unwrapped through rethrow
     * instead of being swallowed.
     */
    public void saveOrders(ArrayList orders) {
        try {
            JSONArray array = new JSONArray();
            // Sorted oldest first, so the trailing five entries are the newest ones.
            List sorted = new ArrayList(orders);
            // List.sort is stable, so orders with equal createdAt keep their input order.
            sorted.sort(Comparator.comparing(order -> ((WebOrder) order).createdAt));
            // Keep only the last five entries after sorting.
            Iterable latest = new ArrayList(sorted.subList(Math.max(0, sorted.size() - 5), sorted.size()));
            for (WebOrder order : (Iterable<WebOrder>) latest) {
                array.put(new JSONObject().put("order_id", order.orderId).put("claim_secret", order.claimSecret).put("plan", order.plan).put("amount_display", order.amountDisplay).put("created_at", order.createdAt.toEpochMilli()).put("pay_url", order.payUrl).put("claimed", order.claimed).put("provider", order.provider));
            }
            this.preferences.putString("web_orders", array.toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Scans once for the greatest createdAt and returns null when no orders are stored. On ties
     * the earlier entry wins, because only a strictly later time replaces it: for times 5, 9, 9
     * the first 9 is returned.
     */
    public WebOrder getLatestOrder() {
        Iterator it = getOrders().iterator();
        Object latest;
        if (!it.hasNext()) {
            latest = null;
        } else {
            latest = it.next();
            if (it.hasNext()) {
                Instant newest = ((WebOrder) latest).createdAt;
                do {
                    Object candidate = it.next();
                    Instant createdAt = ((WebOrder) candidate).createdAt;
                    if (newest.compareTo(createdAt) < 0) {
                        latest = candidate;
                        newest = createdAt;
                    }
                } while (it.hasNext());
            }
        }
        return (WebOrder) latest;
    }

    public List getOrders() {
        PreferenceStore store = this.preferences;
        String stored = null;
        // When the store is unavailable, the method behaves as if nothing was saved.
        if (store.available) {
            stored = ((SharedPreferences) store.prefs).getString("web_orders", null);
        }
        List empty = Collections.emptyList();
        if (stored == null) {
            return empty;
        }
        try {
            JSONArray array = new JSONArray(stored);
            ArrayList orders = new ArrayList(array.length());
            for (int index = 0; index < array.length(); index++) {
                JSONObject json = array.getJSONObject(index);
                // order_id, claim_secret, plan and created_at are required, so a missing one makes
                // getString or getLong throw. The optional fields read as an empty string or
                // false.
                orders.add(new WebOrder(Objects.requireNonNull(json.getString("order_id")),
                        Objects.requireNonNull(json.getString("claim_secret")),
                        Objects.requireNonNull(json.getString("plan")),
                        Objects.requireNonNull(json.optString("amount_display")),
                        Objects.requireNonNull(Instant.ofEpochMilli(json.getLong("created_at"))),
                        Objects.requireNonNull(json.optString("pay_url")), json.optBoolean("claimed"),
                        Objects.requireNonNull(json.optString("provider"))));
            }
            return orders;
        } catch (Throwable th) {
            // Any parse failure discards the whole list, not only the bad entry.
            return empty;
        }
    }

    /**
     * Returns null when nothing is stored or when any field fails to parse, including a state name
     * that is not a CertificateStatus constant.
     */
    public Certificate getCredential() {
        String stored = ((SharedPreferences) this.preferences.prefs).getString("credential_record", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            String credentialId = json.getString("credential_id");
            credentialId.getClass();
            Instant notAfter = Instant.ofEpochMilli(json.getLong("not_after"));
            notAfter.getClass();
            Instant installedAt = Instant.ofEpochMilli(json.getLong("installed_at"));
            installedAt.getClass();
            String keyAlias = json.getString("key_alias");
            keyAlias.getClass();
            String chainPem = json.getString("chain_pem");
            chainPem.getClass();
            String stateName = json.getString("state");
            stateName.getClass();
            CertificateStatus state = CertificateStatus.valueOf(stateName);
            boolean hardwareBacked = json.optBoolean("hardware_backed");
            long lastChecked = json.optLong("last_checked_at", 0L);
            // Zero, a negative value or a missing key all mean never checked, which matches the 0
            // that saveCredential writes for a null checkedAt.
            Long lastCheckedMillis = lastChecked > 0 ? Long.valueOf(lastChecked) : null;
            Instant lastCheckedAt = null;
            if (lastCheckedMillis != null) {
                lastCheckedAt = Instant.ofEpochMilli(lastCheckedMillis.longValue());
            }
            return new Certificate(credentialId, notAfter, installedAt, keyAlias, chainPem, state, hardwareBacked, lastCheckedAt);
        } catch (Throwable th) {
            return null;
        }
    }

    public void saveCredential(Certificate record) {
        try {
            JSONObject json = new JSONObject().put("credential_id", record.credentialId).put("not_after", record.expiresAt.toEpochMilli()).put("installed_at", record.installedAt.toEpochMilli()).put("key_alias", record.keyAlias).put("chain_pem", record.chainPem).put("state", record.status.name()).put("hardware_backed", record.hardwareBacked);
            Instant lastCheckedAt = record.checkedAt;
            ((SharedPreferences) this.preferences.prefs).edit().putString("credential_record", json.put("last_checked_at", lastCheckedAt != null ? lastCheckedAt.toEpochMilli() : 0L).toString()).apply();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Forgets the stored certificate. */
    public void clearCredential() {
        this.preferences.putString("credential_record", null);
    }

    // Replaces any stored order with the same id by the given one.
    public void removeOrder(WebOrder order) {
        Iterable orders = getOrders();
        ArrayList others = new ArrayList();
        for (Object o : orders) {
            if (!((WebOrder) o).orderId.equals(order.orderId)) {
                others.add(o);
            }
        }
        // The given order is appended last, but saveOrders re-sorts by createdAt. When there are
        // five or more other orders, the oldest are dropped, and that can include this one if it
        // is the oldest.
        others.add(order);
        saveOrders(others);
    }

    /**
     * Both branches build the same store, so variant does not change the result.
     */
    public PaymentStore(Application application, int variant) {
        PreferenceStoreFactory factory = PreferenceStore.Companion;
        switch (variant) {
            case 2:
                this.preferences = factory.from(application);
                return;
            default:
                this.preferences = factory.from(application);
                return;
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
