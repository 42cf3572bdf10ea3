package com.ds.esd.bpm.custom.plugins.right;

import com.ds.bpm.enums.right.PerformGroupEnums;

/**
 * One tab of the person selection: a right group, whose tree the path of the same caption
 * (Readers, Performs, InsteadSigns) loads with it as performGroup.
 */
public class MultiActivityTree {

    private PerformGroupEnums performGroup;

    private String caption;

    public MultiActivityTree(PerformGroupEnums performGroup) {
        this.performGroup = performGroup;
        this.caption = Character.toUpperCase(performGroup.name().charAt(0)) + performGroup.name().substring(1);
    }

    public PerformGroupEnums getPerformGroup() {
        return performGroup;
    }

    public String getCaption() {
        return caption;
    }
}
