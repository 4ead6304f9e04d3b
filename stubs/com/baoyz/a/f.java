// Stand-in for the parcel helper's marker annotation: a class whose fields c copies into and out of a Parcel.
package com.baoyz.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f {
}
