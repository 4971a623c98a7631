/*
 * Auto-complete field whose dropdown rows come from item_1line_text_and_del, each with a delete
 * button shown only while delCallBack is set. A zero threshold together with enoughToFilter lets
 * the list open with no text typed, and a tap opens it.
 */
package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

import io.legado.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Edit text that offers the filter values as suggestions, all of them when it is tapped empty.
 * With a delete callback, each suggestion has a delete button that drops it and tells the callback.
 */
public class AutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private Function1<String, Unit> delCallBack;

    public AutoCompleteTextView(Context context) {
        this(context, null);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(0);
        setOnClickListener(v -> showDropDown());
    }

    public void setFilterValues(List<String> values) {
        setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_1line_text_and_del, R.id.text_view, values) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                View delete = view.findViewById(R.id.tv_delete);
                // Read on each getView, so setting delCallBack after setFilterValues still affects
                // rows drawn later.
                delete.setVisibility(delCallBack == null ? View.GONE : View.VISIBLE);
                String value = getItem(position);
                delete.setOnClickListener(v -> {
                    // Removes the row's value from the adapter, which refreshes the open dropdown,
                    // then passes the value to delCallBack.
                    remove(value);
                    delCallBack.invoke(value);
                });
                return view;
            }
        });
    }

    public Function1<String, Unit> getDelCallBack() {
        return delCallBack;
    }

    public void setDelCallBack(Function1<String, Unit> delCallBack) {
        this.delCallBack = delCallBack;
    }

    /**
     * Any text, even empty, counts as enough to filter, so an empty field shows the whole list.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
