/*
 * Wraps a Java Class to answer Kotlin-style naming and instance checks. For ordinary classes and
 * for primitive array components, both name getters consult ClassNames first and fall back to
 * Java's own names. Anonymous classes get null for both names, and local classes get a null
 * qualified name and a trimmed simple name. isInstanceOf checks the function interfaces in
 * classMap by arity, maps primitive classes before checking, and otherwise defers to
 * Class.isInstance. equals and hashCode compare javaObjectType results.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class ClassReference implements Classifier {
    // Each function interface class mapped to its index in the list built below.
    public static final Map classMap;
    public final Class jClass;

    public ClassReference(Class jClass) {
        // getClass dereferences the argument, so a null class fails with NullPointerException and
        // jClass is never null.
        jClass.getClass();
        this.jClass = jClass;
    }

    public Class getJClass() {
        return this.jClass;
    }

    public String getQualifiedName() {
        Class type = this.jClass;
        type.getClass();
        String name = null;
        // Anonymous and local classes have no qualified name, so null is returned for them.
        if (!type.isAnonymousClass() && !type.isLocalClass()) {
            // An array of primitives gets the ClassNames name of its component plus "Array". Every
            // other array, including a primitive one with no mapping, is reported as kotlin.Array.
            // For int[], if ClassNames maps "int" to N, the result is N followed by Array.
            if (type.isArray()) {
                Class componentType = type.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassNames.mapQualifiedName(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }

                if (name == null) {
                    name = "kotlin.Array";
                }

                return name;
            } else {
                // A non-array class uses the ClassNames mapping when there is one, and otherwise
                // getCanonicalName, which can itself be null.
                String mappedName = ClassNames.mapQualifiedName(type.getName());
                String result = mappedName;
                if (mappedName == null) {
                    result = type.getCanonicalName();
                }

                return result;
            }
        } else {
            return null;
        }
    }

    public String getSimpleName() {
        Class type = this.jClass;
        type.getClass();
        String name = null;
        if (type.isAnonymousClass()) {
            return null;
        } else {
            String simpleName;
            String result;
            // For a local class, the name is cut after the enclosing method's name plus '$', or
            // after the enclosing constructor's; substringAfter returns the whole name when that
            // prefix is absent. For example, "run$Helper" inside method run becomes "Helper".
            if (type.isLocalClass()) {
                simpleName = type.getSimpleName();
                Method enclosingMethod = type.getEnclosingMethod();
                if (enclosingMethod != null) {
                    simpleName = StringsKt.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
                } else {
                    Constructor enclosingConstructor = type.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        simpleName = StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
                    } else {
                        // With neither an enclosing method nor a constructor, everything up to and
                        // including the first '$' is dropped: "a$b$c" becomes "b$c", and a name
                        // without '$' is kept whole.
                        int separator = StringsKt.indexOf(simpleName, '$', 0, false);
                        if (separator == -1) {
                            result = simpleName;
                        } else {
                            result = simpleName.substring(separator + 1, simpleName.length());
                            result.getClass();
                        }

                        simpleName = result;
                    }
                }

                return simpleName;
            } else if (type.isArray()) {
                // Arrays follow the same rule as getQualifiedName, but with simple names, and fall
                // back to plain "Array".
                Class componentType = type.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassNames.mapSimpleName(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }

                if (name == null) {
                    name = "Array";
                }

                return name;
            } else {
                // The mapped simple name comes first, then Class.getSimpleName.
                simpleName = ClassNames.mapSimpleName(type.getName());
                result = simpleName;
                if (simpleName == null) {
                    result = type.getSimpleName();
                }

                return result;
            }
        }
    }

    public boolean isInstanceOf(Object value) {
        Class type = this.jClass;
        type.getClass();
        Map indices = classMap;
        indices.getClass();
        // A hit means the class is one of the 23 function interfaces, and the stored index is
        // passed on as the arity: Function3 checks for a three-argument function, and ValueSink
        // checks for a one-argument function.
        Integer index = (Integer) indices.get(type);
        boolean result;
        if (index != null) {
            result = TypeIntrinsics.isFunctionOfArity(value, index.intValue());
        } else {
            Class checkedType;
            // Class.isInstance is false for every value when called on a primitive class, so the
            // class is first mapped through KotlinClasses and ObjectTypes, and the check runs on
            // the result.
            if (type.isPrimitive()) {
                checkedType = ObjectTypes.javaObjectType(KotlinClasses.getKotlinClass(type));
            } else {
                checkedType = type;
            }

            result = checkedType.isInstance(value);
        }

        return result;
    }

    public boolean equals(Object other) {
        // Equality and hashing both go through javaObjectType, so equal references hash alike.
        return other instanceof ClassReference && ObjectTypes.javaObjectType(this).equals(ObjectTypes.javaObjectType((ClassReference) other));
    }

    public int hashCode() {
        return ObjectTypes.javaObjectType(this).hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.jClass.toString());
        builder.append(" (Kotlin reflection is not available)");
        return builder.toString();
    }

    static {
        // Order sets the index: Function0 is 0, ValueSink 1, Function2 2, up to
        // Function22 at 22. Reordering changes every lookup.
        Iterable functionClasses = CollectionsKt.listOf(new Class[]{Function0.class, ValueSink.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        // The capacity comes from collectionSizeOrDefault, which uses the list's size here and
        // falls back to 10 only for inputs that are not collections.
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;

        for (Object functionClass : functionClasses) {
            int next = index + 1;
            // Guards against index wrap-around; the index would turn negative only after
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // Each entry pairs a class with its position, for example (Function5, 5).
            entries.add(new Pair(functionClass, Integer.valueOf(index)));
            index = next;
        }

        int size = entries.size();
        Pair entry;
        Map map;
        // The map type depends on the entry count: none gives emptyMap, one gives a singletonMap,
        // and more give a LinkedHashMap sized by mapCapacity. The 23 classes here take the
        // LinkedHashMap branch.
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedMap = new LinkedHashMap(MapsKt.mapCapacity(entries.size()));

                for (Object item : entries) {
                    entry = (Pair) item;
                    linkedMap.put(entry.getFirst(), entry.getSecond());
                }

                map = (Map) linkedMap;
            } else {
                entry = (Pair) entries.get(0);
                entry.getClass();
                map = Collections.singletonMap(entry.getFirst(), entry.getSecond());
                map.getClass();
            }
        } else {
            map = MapsKt.emptyMap();
        }

        classMap = map;
    }
}
