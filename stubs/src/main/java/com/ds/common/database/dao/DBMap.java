// Stand-in for the platform's DBMap: the values of one table row, by column name.
package com.ds.common.database.dao;

import java.util.LinkedHashMap;

public class DBMap extends LinkedHashMap<String, Object> {
}
