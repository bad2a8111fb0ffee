package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * Stand-in for com.evrencoskun.tableview.TableView (evrencoskun TableView, not on Maven Central),
 * the table of fragment_reminder_table: the column headers above the cells, one row each, scrolled
 * both ways, each column as wide as its widest cell or header (a TableLayout). Only what the app
 * calls: setAdapter; the adapter's setAllItems lays the table out again. No row headers, sorting
 * or selection.
 */
public class TableView extends FrameLayout {
    private final TableLayout table;
    private AbstractTableAdapter adapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(horizontal);
        addView(vertical);
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** The number of cell rows shown. */
    public int getRowCount() {
        return Math.max(0, table.getChildCount() - 1);
    }

    /** The view of a cell (column, row) as shown. */
    public View getCellView(int column, int row) {
        return ((LinearLayout) table.getChildAt(row + 1)).getChildAt(column);
    }

    /** Builds the rows from the adapter's items. */
    public void layoutItems(List columnHeaders, List cells) {
        table.removeAllViews();
        TableRow header = new TableRow(getContext());
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, 0);
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
            header.addView(holder.itemView);
        }
        table.addView(header);
        for (int row = 0; row < cells.size(); row++) {
            List rowCells = (List) cells.get(row);
            TableRow rowView = new TableRow(getContext());
            for (int column = 0; column < rowCells.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(rowView, 0);
                adapter.onBindCellViewHolder(holder, rowCells.get(column), column, row);
                rowView.addView(holder.itemView);
            }
            table.addView(rowView);
        }
    }
}
