// Stands for androidx.window's BoundsHelper Api28Impl.getCutoutForDisplay and DisplayCompatHelperApi28: least declaration for the library fragments.
package unnamed;

import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DisplayCompat {
    private DisplayCompat() {
    }

    /** The display's cutout read from its hidden DisplayInfo, or null when there is none or reflection fails. */
    public static DisplayCutout getCutout(Display display) {
        try {
            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
            Constructor<?> constructor = displayInfoClass.getConstructor();
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance();
            Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
            getDisplayInfo.setAccessible(true);
            getDisplayInfo.invoke(display, displayInfo);
            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            cutoutField.setAccessible(true);
            Object cutout = cutoutField.get(displayInfo);
            if (cutout instanceof DisplayCutout) {
                return (DisplayCutout) cutout;
            }
        } catch (ReflectiveOperationException e) {
            Log.w(BoundsProvider.TAG, e);
        }
        return null;
    }

    public static int safeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int safeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int safeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int safeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }
}
