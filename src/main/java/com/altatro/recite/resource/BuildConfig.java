package com.altatro.recite.resource;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
