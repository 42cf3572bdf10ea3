// Stand-in for the platform's BlockComponent: a docked block holding other components.
package com.ds.esd.tool.ui.component.block;

import com.ds.esd.tool.ui.component.Component;
import com.ds.esd.tool.ui.enums.Dock;

public class BlockComponent extends Component {

    private final Dock dock;

    public BlockComponent(Dock dock, String alias) {
        this.dock = dock;
        setAlias(alias);
    }

    public Dock getDock() {
        return dock;
    }
}
