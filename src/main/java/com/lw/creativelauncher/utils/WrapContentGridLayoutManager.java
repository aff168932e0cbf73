/*
 * A RecyclerView layout manager that lays items in one line of the given orientation, not
 * reversed.
 */
package com.lw.creativelauncher.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lw.creativelauncher.Launcher;

public final class WrapContentGridLayoutManager extends LinearLayoutManager {
    public WrapContentGridLayoutManager(int orientation) {
        super(Launcher.instance, orientation, false);
    }
}
