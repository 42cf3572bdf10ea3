// Stand-in for the platform's ModuleComponent: the root component of a module, whose children are its top components.
package com.ds.esd.tool.ui.module;

import com.ds.esd.tool.module.EUModule;
import com.ds.esd.tool.ui.component.Component;

import java.util.List;

public class ModuleComponent extends Component {

    protected EUModule euModule;

    /**
     * The dialog that holds the module's content; the stand-in builds no dialogs.
     */
    public Component getDialogComponent() {
        return null;
    }

    /**
     * The first top component, the box that holds the module's content.
     */
    public Component getTopComponentBox() {
        return getChildren().get(0);
    }

    /**
     * The top components; the stand-in's modules have no others to add, whatever the flag.
     */
    public List<Component> getTopComponents(boolean all) {
        return getChildren();
    }
}
