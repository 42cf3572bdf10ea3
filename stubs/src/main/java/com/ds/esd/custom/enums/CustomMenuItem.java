// Stand-in for the platform's CustomMenuItem enum, with the constants this project uses.
package com.ds.esd.custom.enums;

public enum CustomMenuItem {
    index, tabEditor, editor, loadChild, treeNodeEditor
}
