// Stand-in for the animation library's base class: a() plays the animation.
package com.easyandroidanimations.library;

public abstract class a {
    public abstract void a();
}
