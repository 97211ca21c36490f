// Stands for kotlin.jvm.internal.ClassReference.Companion (name tables): least declaration for the library fragments.
package unnamed;

import kotlin.jvm.internal.ClassReference;

/**
 * Kotlin names of Java classes, looked up by Java class name through the real ClassReference
 * tables; a name that names no class gives null.
 */
public final class ClassNames {
    private ClassNames() {
    }

    public static String mapQualifiedName(String className) {
        Class type = classNamed(className);
        if (type == null) {
            return null;
        }
        return ClassReference.Companion.getClassQualifiedName(type);
    }

    public static String mapSimpleName(String className) {
        Class type = classNamed(className);
        if (type == null) {
            return null;
        }
        return ClassReference.Companion.getClassSimpleName(type);
    }

    private static Class classNamed(String className) {
        switch (className) {
            case "boolean":
                return boolean.class;
            case "char":
                return char.class;
            case "byte":
                return byte.class;
            case "short":
                return short.class;
            case "int":
                return int.class;
            case "float":
                return float.class;
            case "long":
                return long.class;
            case "double":
                return double.class;
            default:
                try {
                    return Class.forName(className, false, ClassNames.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    return null;
                }
        }
    }
}
