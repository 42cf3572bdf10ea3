// Stand-in for the platform's EUModule: a named module and its root component.
package com.ds.esd.tool.module;

import com.ds.esd.tool.ui.module.ModuleComponent;

public class EUModule {

    private final String name;

    private final ModuleComponent component;

    public EUModule(String name, ModuleComponent component) {
        this.name = name;
        this.component = component;
    }

    public String getName() {
        return name;
    }

    public ModuleComponent getComponent() {
        return component;
    }
}
