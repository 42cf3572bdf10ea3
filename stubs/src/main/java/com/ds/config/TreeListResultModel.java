// Stand-in for the platform's TreeListResultModel: an answer whose data is a list of tree items or tabs.
package com.ds.config;

public class TreeListResultModel<T> extends ListResultModel<T> {
}
