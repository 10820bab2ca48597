// Stand-in for App Inventor's runtime (no registry serves it): the list type that blocks pass.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;

public class YailList extends ArrayList<Object> {
    public static YailList makeList(String... items) {
        YailList list = new YailList();
        list.addAll(Arrays.asList(items));
        return list;
    }

    public String[] toStringArray() {
        String[] strings = new String[size()];
        for (int i = 0; i < size(); i++) {
            strings[i] = String.valueOf(get(i));
        }
        return strings;
    }
}
