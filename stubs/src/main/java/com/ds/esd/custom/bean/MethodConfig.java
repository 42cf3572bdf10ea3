// Stand-in for the platform's MethodConfig: the configuration of the method that builds a module.
package com.ds.esd.custom.bean;

public class MethodConfig {

    private Object moduleBean;

    public Object getModuleBean() {
        return moduleBean;
    }
}
