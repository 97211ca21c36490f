package unnamed;

import android.content.Context;

public final class PreferenceStoreFactory {
    public PreferenceStore from(Context context) {
        return new PreferenceStore(context.getSharedPreferences("premium_store", Context.MODE_PRIVATE));
    }
}
