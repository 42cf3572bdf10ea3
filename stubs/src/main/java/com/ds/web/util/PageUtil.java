// Stand-in for the platform's PageUtil: turns the rows of a list answer into view rows.
package com.ds.web.util;

import com.ds.config.ListResultModel;
import com.ds.esd.util.TabPageUtil;

import java.util.List;

public class PageUtil {

    /**
     * One V per row of the model, made by the constructor of V that takes the row.
     */
    public static <V> ListResultModel<List<V>> changPageList(ListResultModel<? extends List<?>> model, Class<V> type) {
        return TabPageUtil.getTabList(model.getData(), type);
    }
}
