/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, JitPack only): the gravity of an item
 * within its row.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
