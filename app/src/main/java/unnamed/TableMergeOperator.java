/*
 * Acts as a BinaryOperator that merges the second Table argument into the first in place and
 * returns the first, so the first table is changed.
 */
package unnamed;

import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

public final class TableMergeOperator implements BinaryOperator {


    /**
     * Applied only when the first table already holds a value at the same row and column.
     */
    private final BinaryOperator mergeOperator;

    public TableMergeOperator(BinaryOperator mergeOperator) {
        this.mergeOperator = mergeOperator;
    }

    @Override
    public final Object apply(Object a1, Object a2) {
        Table table = (Table) a1;
        // Each cell of a2 is put into a1, merged with the value already there; a null merge
        // removes the cell.
        for (Object o : ((Table) a2).cellSet()) {
            Table.Cell cell = (Table.Cell) o;
            Object old = table.get(cell.getRowKey(), cell.getColumnKey());
            // Example with a summing operator: if a1 holds 2 at (r, c) and a2 holds 3, the cell
            // becomes 5; if a1 has nothing there, it takes 3.
            Object merged = old == null ? cell.getValue() : mergeOperator.apply(old, cell.getValue());
            if (merged == null) {
                table.remove(cell.getRowKey(), cell.getColumnKey());
            } else {
                table.put(cell.getRowKey(), cell.getColumnKey(), merged);
            }
        }
        return table;
    }
}
