// Stand-in for the platform's TabPageUtil: turns items into the tabs or tree items of a view.
package com.ds.esd.util;

import com.ds.config.TreeListResultModel;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class TabPageUtil {

    /**
     * One K per item, made by the constructor of K that takes the item.
     */
    public static <K> TreeListResultModel<List<K>> getTabList(List<?> items, Class<K> type) {
        List<K> tabs = new ArrayList<>();
        for (Object item : items) {
            for (Constructor<?> constructor : type.getConstructors()) {
                if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(item)) {
                    try {
                        tabs.add(type.cast(constructor.newInstance(item)));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                }
            }
        }
        TreeListResultModel<List<K>> result = new TreeListResultModel<>();
        result.setData(tabs);
        return result;
    }
}
