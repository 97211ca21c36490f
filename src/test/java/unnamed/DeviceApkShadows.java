package unnamed;

import android.content.pm.SigningInfo;
import android.os.incremental.IncrementalManager;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Lets the platform's own package parser read and verify a downloaded APK under Robolectric, as a device does. Robolectric
 * answers null for a real APK otherwise: its SigningInfo shadow has no signers, and the APK Signature Scheme v2 verifier
 * needs two things only Android's runtime has (an incremental-storage query and a memory-mapped direct buffer).
 */
public final class DeviceApkShadows {
    private DeviceApkShadows() {
    }

    /** Declares nothing, so SigningInfo answers with the signers the parser verified. */
    @Implements(SigningInfo.class)
    public static class FrameworkSigningInfo {
    }

    /** No file here is on incremental storage. */
    @Implements(value = IncrementalManager.class, isInAndroidSdk = false)
    public static class NotIncremental {
        @Implementation
        protected static boolean isIncrementalFileFd(FileDescriptor fd) {
            return false;
        }
    }

    /** Reads the APK's bytes where the platform would map them. */
    @Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
    public static class ReadInsteadOfMap {
        @RealObject
        private Object real;

        @Implementation
        protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object digester, long offset, int size)
                throws Exception {
            FileDescriptor fd = ReflectionHelpers.getField(real, "mFd");
            long position = ReflectionHelpers.<Long>getField(real, "mFilePosition");
            ByteBuffer buffer = ByteBuffer.allocate(size);
            // The descriptor belongs to the verifier, so the stream is not closed; positional reads leave its offset alone.
            FileChannel channel = new FileInputStream(fd).getChannel();
            while (buffer.hasRemaining()) {
                if (channel.read(buffer, position + offset + buffer.position()) < 0) {
                    throw new EOFException();
                }
            }
            buffer.flip();
            Method consume = Class.forName("android.util.apk.DataDigester", false, real.getClass().getClassLoader())
                    .getMethod("consume", ByteBuffer.class);
            consume.setAccessible(true);
            consume.invoke(digester, buffer);
        }
    }
}
