package unnamed;

import com.google.common.graph.BaseGraph;

/**
 * Each helper passes the node argument straight through to the graph unchanged.
 */
public final class BaseGraphDefaults {
    public static Iterable predecessors(BaseGraph baseGraph, Object N) {
        return baseGraph.predecessors_2(N);
    }

    public static Iterable successors(BaseGraph baseGraph, Object N) {
        return baseGraph.successors_2(N);
    }
}
