/*
 * Checks helper classes in this package against Guava collections. It tests that the graph and
 * sorted multimap forwarders return what the underlying Guava graph or multimap holds, and that
 * TableMergeOperator merges one table into another cell by cell. It also tests the app's version
 * labels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.galtalix.lapp.util.Version;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.Table;
import com.google.common.collect.TreeMultimap;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.ValueGraphBuilder;

import java.util.Arrays;

import org.junit.Test;

public class UnnamedTest {

    @Test
    public void graphForwardersAnswerAsTheGraph() {
        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("a", "b");
        // Two edges end at b, so b has the predecessors a and c.
        graph.putEdge("c", "b");
        assertEquals(ImmutableSet.of("a", "c"), GraphDefaults.predecessors(graph, "b"));
        assertEquals(ImmutableSet.of("b"), GraphDefaults.successors(graph, "a"));
        MutableValueGraph<String, Integer> valued = ValueGraphBuilder.directed().build();
        valued.putEdgeValue("x", "y", 1);
        assertEquals(ImmutableSet.of("x"), BaseGraphDefaults.predecessors(valued, "y"));
        assertEquals(ImmutableSet.of("y"), BaseGraphDefaults.successors(valued, "x"));
    }

    @Test
    public void multimapForwardersAnswerAsTheMultimap() {
        SortedSetMultimap<String, Integer> multimap = TreeMultimap.create();
        // TreeMultimap keeps the values sorted, so 3 and 1 come back as the set {1, 3}.
        multimap.putAll("k", Arrays.asList(3, 1));
        assertEquals(ImmutableSet.of(1, 3), SortedSetMultimapDefaults.getSet(multimap, "k"));
        // Replacing returns the old values {1, 3}, and the later get sees only 5; removeAll
        // returns {5} and leaves the multimap empty.
        assertEquals(ImmutableSet.of(1, 3), SortedSetMultimapDefaults.replaceValuesCollection(multimap, "k", Arrays.asList(5)));
        assertEquals(ImmutableSet.of(5), SortedSetMultimapDefaults.getCollection(multimap, "k"));
        assertEquals(ImmutableSet.of(5), SortedSetMultimapDefaults.removeAllSet(multimap, "k"));
        assertTrue(multimap.isEmpty());
    }

    @Test
    public void tableMergeOperatorMergesTheSecondTableIntoTheFirst() {
        Table<String, String, Integer> first = HashBasedTable.create();
        first.put("r", "a", 1);
        first.put("r", "b", 2);
        Table<String, String, Integer> second = HashBasedTable.create();
        second.put("r", "a", 10);
        second.put("r", "b", -2);
        second.put("s", "c", 7);
        // The merge function adds the two values and gives null when the sum is 0.
        TableMergeOperator merge = new TableMergeOperator((x, y) -> {
            int sum = (Integer) x + (Integer) y;
            return sum == 0 ? null : sum;
        });
        // apply changes the first table and returns that same table.
        assertSame(first, merge.apply(first, second));
        assertEquals(Integer.valueOf(11), first.get("r", "a"));
        // Trace: (r, a) becomes 1 + 10 = 11; (r, b) sums 2 + -2 = 0, so the null result removes
        // the cell; (s, c) exists only in the second table and ends up as 7. That leaves 2 cells.
        assertEquals(null, first.get("r", "b"));
        assertEquals(Integer.valueOf(7), first.get("s", "c"));
        assertEquals(2, first.size());
    }

    @Test
    public void versionLabels() {
        // The label ends in a build time stamp, so only its form is matched, while the number
        // label is compared exactly.
        assertTrue(Version.Companion.label().matches("atosOficiais release 2\\.1\\.0\\.35 \\(2010035\\) - \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("v.2.1.0.35 (2010035)", Version.Companion.numberLabel());
    }
}
