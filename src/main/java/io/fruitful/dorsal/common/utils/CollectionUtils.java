package io.fruitful.dorsal.common.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * True for null as well as for a collection without elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
