/*
 * Forwards predecessor and successor lookups to a Guava Graph, passing the node through unchanged.
 */
package unnamed;

import com.google.common.graph.Graph;

public final class GraphDefaults {

    public static Iterable predecessors(Graph graph, Object N) {
        return graph.predecessors(N);
    }

    public static Iterable successors(Graph graph, Object N) {
        return graph.successors(N);
    }
}
