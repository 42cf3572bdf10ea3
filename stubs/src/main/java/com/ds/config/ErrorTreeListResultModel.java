// Stand-in for the platform's ErrorTreeListResultModel: a tree or tab answer that reports an error.
package com.ds.config;

public class ErrorTreeListResultModel<T> extends TreeListResultModel<T> {

    private String errdes;

    public String getErrdes() {
        return errdes;
    }

    public void setErrdes(String errdes) {
        this.errdes = errdes;
    }
}
