package cn.refactor.kmpautotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

/**
 * Stand-in for the KMPAutoComplTextView library (not served by any package registry): a text field that
 * offers the given texts containing what is typed, and tells the listener which one was picked.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {
    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence charSequence, int position);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
    }

    public void setDatas(List<String> datas) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, datas));
    }

    public void setOnPopupItemClickListener(final OnPopupItemClickListener listener) {
        setOnItemClickListener((parent, view, position, id) ->
                listener.onPopupItemClick((String) parent.getItemAtPosition(position), position));
    }
}
