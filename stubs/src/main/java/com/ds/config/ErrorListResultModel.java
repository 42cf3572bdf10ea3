// Stand-in for the platform's ErrorListResultModel: a list answer that reports an error.
package com.ds.config;

public class ErrorListResultModel<T> extends ListResultModel<T> {

    private String errdes;

    public String getErrdes() {
        return errdes;
    }

    public void setErrdes(String errdes) {
        this.errdes = errdes;
    }
}
