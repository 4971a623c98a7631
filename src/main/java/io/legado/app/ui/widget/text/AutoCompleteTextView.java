package io.legado.app.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

/**
 * Edit text that offers the filter values as suggestions, all of them when it is tapped empty.
 */
public class AutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public AutoCompleteTextView(Context context) {
        this(context, null);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(0);
        setOnClickListener(v -> showDropDown());
    }

    public void setFilterValues(List<String> values) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, values));
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
