/*
 * Adapts two parallel string arrays for an AdapterView. The labels array is passed to ArrayAdapter
 * and therefore sets the item count, while getView shows the entry at the same index of values in
 * white text. Only getView is overridden, so ArrayAdapter's drop-down rows still show the labels.
 */
package io.fruitful.dorsal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TimeRangeAdapter extends ArrayAdapter<String> {
    private Context context;
    private int resource;
    private String[] labels;
    /**
     * Must be at least as long as labels, because getView reads it at every position up to
     * labels.length - 1.
     */
    private String[] values;

    public TimeRangeAdapter(
            Context context, int resource,
            String[] labels, String[] values) {

        super(context, resource, labels);
        this.context = context;
        this.resource = resource;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused when offered, and the resource is inflated only when none is
        // given. The resource's root view must be a TextView, because the row is cast to TextView.
        if (view == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(resource, parent, false);
        }
        ((TextView) view).setTextColor(0xFFFFFFFF);
        ((TextView) view).setText(values[position]);
        return view;
    }
}
