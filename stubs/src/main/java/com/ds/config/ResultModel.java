// Stand-in for the platform's ResultModel: the answer of a request, holding its data.
package com.ds.config;

public class ResultModel<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
