package unnamed;

import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

public final class TableMergeOperator implements BinaryOperator {


    private final BinaryOperator mergeOperator;

    public TableMergeOperator(BinaryOperator mergeOperator) {
        this.mergeOperator = mergeOperator;
    }

    /**
     * Always returns a1 itself, never a new table; a non-Table argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object a1, Object a2) {
        Table table = (Table) a1;
        Tables.a(mergeOperator, table, (Table) a2);
        return table;
    }
}
