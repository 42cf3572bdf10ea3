// Stand-in for the platform's ListResultModel: an answer whose data is a list.
package com.ds.config;

public class ListResultModel<T> extends ResultModel<T> {
}
