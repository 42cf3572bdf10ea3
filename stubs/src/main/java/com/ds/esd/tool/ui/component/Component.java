// Stand-in for the platform's Component: a UI component with an alias, its properties and its children.
package com.ds.esd.tool.ui.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Component {

    private String alias;

    private Object properties;

    private final List<Component> children = new ArrayList<>();

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Object getProperties() {
        return properties;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public List<Component> getChildren() {
        return children;
    }

    public void addChildren(Component... components) {
        children.addAll(Arrays.asList(components));
    }
}
