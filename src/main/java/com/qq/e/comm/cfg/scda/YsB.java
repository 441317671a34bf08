/*
 * Event holding the list it was built with; the same reference is returned, not a copy.
 */
package com.qq.e.comm.cfg.scda;

import java.util.List;

/**
 * Bus event carrying a new sort order of the walk tab's task list (xs(), may be null).
 */
public class YsB {

    private final List<ZjW.xs> tasks;

    public YsB(List<ZjW.xs> tasks) {
        this.tasks = tasks;
    }

    public List<ZjW.xs> xs() {
        return tasks;
    }
}
