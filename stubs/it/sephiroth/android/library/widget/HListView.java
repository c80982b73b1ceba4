// Stand-in for the unserved HListView widget: a horizontal list that shows every row of its adapter
// and reports a row's click.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {
    public interface OnItemClickListener {
        void onItemClick(HListView parent, View view, int position, long id);
    }

    private final LinearLayout row;
    private ListAdapter adapter;
    private OnItemClickListener listener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter throws here, unlike the real HListView, which accepts null to clear the
        // list.
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void fill() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Never passes a recycled view, unlike the real HListView, which reuses rows scrolled
            // out of view.
            final View child = adapter.getView(i, null, row);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(HListView.this, child, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(child);
        }
    }
}
