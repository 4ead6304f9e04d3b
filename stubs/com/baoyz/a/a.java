// Stand-in for the parcel helper's wrapper: a(Object) returns the object's X$$Parcelable form.
package com.baoyz.a;

import android.os.Parcelable;

public final class a {

    private a() {
    }

    /**
     * Wraps an object in the X$$Parcelable class beside its class (or the nearest superclass that
     * has one), built through that class's X constructor. Null stays null.
     */
    public static Parcelable a(Object object) {
        if (object == null || object instanceof Parcelable) {
            return (Parcelable) object;
        }
        for (Class<?> type = object.getClass(); type != Object.class; type = type.getSuperclass()) {
            Class<?> wrapper;
            try {
                wrapper = Class.forName(type.getName() + "$$Parcelable", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Parcelable) wrapper.getConstructor(type).newInstance(object);
            } catch (Exception e) {
                throw new IllegalStateException("cannot wrap " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("no $$Parcelable class for " + object.getClass().getName());
    }
}
