// Stand-in for the platform's DataMap: the form values of an activity, by field name.
package com.ds.bpm.client.data;

import java.util.LinkedHashMap;

public class DataMap extends LinkedHashMap<String, Object> {
}
