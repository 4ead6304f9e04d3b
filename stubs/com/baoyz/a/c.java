// Stand-in for the parcel helper's field copier: copies an object's fields to another object, or to and from a Parcel, by reflection.
package com.baoyz.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The instance fields of a class and its superclasses (static and transient ones left out) are
 * handled in a fixed order: superclass first, then by name. A field value may be null, a boxed
 * primitive, a String, a List, an object of an @f class (written through its $$Parcelable form),
 * or anything else Parcel.writeValue takes.
 */
public final class c {
    private static final int NULL = 0, LIST = 1, PARCELABLE = 2, VALUE = 3;

    private c() {
    }

    /** Copies every field that src's class declares (with its superclasses) into dst. */
    public static void a(Object src, Object dst) {
        try {
            for (Field field : fields(src.getClass())) {
                field.set(dst, field.get(src));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads target's fields back from source, in the order a(Object, Parcel) wrote them. */
    public static void b(Object target, Parcel source) {
        try {
            for (Field field : fields(target.getClass())) {
                field.set(target, read(source, target.getClass().getClassLoader()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the fields of object to dest. */
    public static void a(Object object, Parcel dest) {
        try {
            for (Field field : fields(object.getClass())) {
                write(dest, field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        if (type.getSuperclass() != null) {
            list.addAll(fields(type.getSuperclass()));
        }
        Field[] declared = type.getDeclaredFields();
        Arrays.sort(declared, new Comparator<Field>() {
            @Override
            public int compare(Field x, Field y) {
                return x.getName().compareTo(y.getName());
            }
        });
        for (Field field : declared) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static void write(Parcel dest, Object value) {
        if (value == null) {
            dest.writeInt(NULL);
        } else if (value instanceof List) {
            dest.writeInt(LIST);
            List<?> list = (List<?>) value;
            dest.writeInt(list.size());
            for (Object item : list) {
                write(dest, item);
            }
        } else if (value instanceof Parcelable || isMarked(value.getClass())) {
            dest.writeInt(PARCELABLE);
            dest.writeParcelable(com.baoyz.a.a.a(value), 0);
        } else {
            dest.writeInt(VALUE);
            dest.writeValue(value);
        }
    }

    private static Object read(Parcel source, ClassLoader loader) {
        switch (source.readInt()) {
        case LIST:
            int size = source.readInt();
            List<Object> list = new ArrayList<Object>(size);
            for (int i = 0; i < size; i++) {
                list.add(read(source, loader));
            }
            return list;
        case PARCELABLE:
            return source.readParcelable(loader);
        case VALUE:
            return source.readValue(loader);
        default:
            return null;
        }
    }

    private static boolean isMarked(Class<?> type) {
        for (; type != null; type = type.getSuperclass()) {
            if (type.isAnnotationPresent(f.class)) {
                return true;
            }
        }
        return false;
    }
}
