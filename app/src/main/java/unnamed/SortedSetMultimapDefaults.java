/*
 * Exposes get, removeAll and replaceValues of a SortedSetMultimap under two declared result types,
 * Collection and Set; each pair calls the same multimap method, so both variants return the same
 * values.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

public final class SortedSetMultimapDefaults {

    /**
     * Guava returns a live view here, empty rather than null for a key with no values.
     */
    public static Collection getCollection(SortedSetMultimap multimap, Object k) {
        return multimap.get(k);
    }

    /**
     * The result holds the values that were under the key before the call.
     */
    @CanIgnoreReturnValue
    public static Collection removeAllCollection(SortedSetMultimap multimap, Object k) {
        return multimap.removeAll(k);
    }

    @CanIgnoreReturnValue
    public static Collection replaceValuesCollection(SortedSetMultimap multimap, Object k, Iterable v) {
        return multimap.replaceValues(k, v);
    }

    public static Set getSet(SortedSetMultimap multimap, Object k) {
        return multimap.get(k);
    }

    @CanIgnoreReturnValue
    public static Set removeAllSet(SortedSetMultimap multimap, Object k) {
        return multimap.removeAll(k);
    }

    @CanIgnoreReturnValue
    public static Set replaceValuesSet(SortedSetMultimap multimap, Object k, Iterable v) {
        return multimap.replaceValues(k, v);
    }


}
