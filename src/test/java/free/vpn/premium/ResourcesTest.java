/*
 * Checks that three view-tree ids from the lifecycle, view-model and saved-state libraries have
 * the same values through the app's R class. It also checks that the two raw certificate resources
 * each parse as X.509 and are CA certificates.
 */
package free.vpn.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's R carries the library ids the first commit names, and the pinned CA files parse. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void libraryIdsResolveThroughAppR() {
        // Equal values mean code that reads a view tag through either R class finds the same tag.
        assertEquals(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, R.id.view_tree_lifecycle_owner);
        assertEquals(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner,
                R.id.view_tree_view_model_store_owner);
        assertEquals(androidx.savedstate.R.id.view_tree_saved_state_registry_owner,
                R.id.view_tree_saved_state_registry_owner);
    }

    @Test
    public void pinnedCaFilesAreCaCertificates() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both ids are referenced at compile time, so a missing raw file fails the build, not the
        // test.
        for (int id : new int[] {R.raw.vpnfree_premium_prod_server_roots, R.raw.vpnfree_premium_dev_server_ca}) {
            try (InputStream in = context.getResources().openRawResource(id)) {
                // generateCertificate reads only the first certificate in the stream, so a file
                // holding several roots is judged by its first.
                X509Certificate ca = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
                // getBasicConstraints returns -1 for a certificate that is not a CA, and a path
                // length of 0 or more for a CA.
                assertTrue(ca.getBasicConstraints() >= 0);
            }
        }
    }
}
