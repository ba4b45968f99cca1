package unnamed;

import com.google.common.graph.PredecessorsFunction;
import com.google.common.graph.SuccessorsFunction;

/**
 * Each helper passes the node argument straight through to the graph unchanged. Guava keeps
 * BaseGraph package-private, so each takes the public interface that BaseGraph extends.
 */
public final class BaseGraphDefaults {
    public static Iterable predecessors(PredecessorsFunction baseGraph, Object N) {
        return baseGraph.predecessors(N);
    }

    public static Iterable successors(SuccessorsFunction baseGraph, Object N) {
        return baseGraph.successors(N);
    }
}
