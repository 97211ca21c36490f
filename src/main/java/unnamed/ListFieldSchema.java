/*
 * Makes the list fields of a message object immutable and merges them, reading and writing each
 * list through FieldAccess at a field offset. ensureMutableList is the shared step. It replaces an
 * empty, wrapped, read-only string or frozen list with a mutable one sized for the coming
 * additions, and stores it back into the message. makeImmutable reverses this by wrapping, viewing
 * or freezing the list in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends ListSchemaBase {

    /**
     * Runtime class of the JDK wrapper returned for the empty list; lists that are instances of it
     * count as already wrapped.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    /**
     * Lazy string lists are swapped for their unmodifiable view, and already wrapped lists are
     * left alone. Proto lists are frozen by clearing their mutable flag without replacing them,
     * and any other list is wrapped.
     */
    @Override
    public final void makeImmutable(long fieldOffset, Object message) {
        List list = (List) FieldAccess.getObject(fieldOffset, message);
        List immutableList;
        if (list instanceof LazyStringListView) {
            immutableList = ((LazyStringListView) list).getUnmodifiableView();
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }

            if (list instanceof ProtoListMarker && list instanceof MutableProtoList) {
                ProtoListBase protobufList = (ProtoListBase) (MutableProtoList) list;
                if (protobufList.mutable) {
                    protobufList.mutable = false;
                }

                return;
            }

            immutableList = Collections.unmodifiableList(list);
        }

        FieldAccess.putObject(fieldOffset, message, immutableList);
    }

    /**
     * Appends only when both lists are non-empty. When the message's list is empty, the other
     * message's list object itself is stored, so both messages then refer to it. For example, []
     * merged with [a, b] stores that same [a, b] list, while [x] merged with [] keeps the mutable
     * [x].
     */
    @Override
    public final void mergeList(long fieldOffset, Object message, Object other) {
        List<Object> other0 = (List<Object>) FieldAccess.getObject(fieldOffset, other);
        List<Object> mine = ensureMutableList(other0.size(), fieldOffset, message);
        int mm = mine.size();
        int other0m = other0.size();
        if (mm > 0 && other0m > 0) {
            mine.addAll(other0);
        }

        if (mm > 0) {
            other0 = mine;
        }

        FieldAccess.putObject(fieldOffset, message, other0);
    }

    /**
     * Checks, in order, for an empty list, then a JDK wrapper, a read-only string list and a
     * frozen proto list, and replaces each with a mutable list of the matching kind. A list that
     * matches none of these is already mutable and is returned as is. For example, a wrapper of 3
     * items with minCapacity 2 becomes an ArrayList with capacity 5.
     */
    public static List ensureMutableList(int minCapacity, long fieldOffset, Object message) {
        List list = (List) FieldAccess.getObject(fieldOffset, message);
        if (list.isEmpty()) {
            List ret;
            if (list instanceof LazyStringListView) {
                ret = new LazyStringArray(minCapacity);
            } else if (list instanceof ProtoListMarker && list instanceof MutableProtoList) {
                ret = ((MutableProtoList) list).copyWithCapacity(minCapacity);
            } else {
                ret = new ArrayList<>(minCapacity);
            }

            FieldAccess.putObject(fieldOffset, message, ret);
            return ret;
        }
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList newList = new ArrayList<>(list.size() + minCapacity);
            newList.addAll(list);
            FieldAccess.putObject(fieldOffset, message, newList);
            return newList;
        }
        if (list instanceof ReadOnlyStringList) {
            ReadOnlyStringList readOnly = (ReadOnlyStringList) list;
            LazyStringArray mnl = new LazyStringArray(readOnly.source.size() + minCapacity);
            mnl.addAll(readOnly);
            FieldAccess.putObject(fieldOffset, message, mnl);
            return mnl;
        }
        if (list instanceof ProtoListMarker && list instanceof MutableProtoList) {
            MutableProtoList protobufList = (MutableProtoList) list;
            if (!((ProtoListBase) protobufList).mutable) {
                MutableProtoList copy = protobufList.copyWithCapacity(list.size() + minCapacity);
                FieldAccess.putObject(fieldOffset, message, copy);
                return copy;
            }
        }
        return list;
    }

    @Override
    public final List newList(long fieldOffset, Object message) {
        // The capacity of 10 matters only when the stored list has to be replaced.
        return ensureMutableList(10, fieldOffset, message);
    }
}
