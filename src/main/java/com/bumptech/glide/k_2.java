package com.bumptech.glide;

/**
 * An app entry: g is its package name; e is set by callers that launch it by name alone.
 */
public final class k_2 {
    public String g;
    public boolean e;
}
