package com.telmevik.limboraideres;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
