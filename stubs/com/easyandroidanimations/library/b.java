// Stand-in for the animation library's listener: a() is called once the animation has ended.
package com.easyandroidanimations.library;

public interface b {
    void a();
}
