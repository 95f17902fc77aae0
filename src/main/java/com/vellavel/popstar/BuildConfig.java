package com.vellavel.popstar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
