/*
 * Builds a single-line search field in code: an EditText with no background, and a text hint laid
 * over it in the same FrameLayout. One rule in updateHint decides whether the hint shows. Two
 * paths feed that rule: the text watcher after each edit, and onSearchFocusChanged for focus
 * changes. After updating the hint, the watcher passes the full current text to the listener set
 * through setTextChangeListener, if there is one.
 */
package com.belrelix.second.phone.core.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrelix.second.phone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.SearchFocusListener;

/**
 * Search field: an input with a hint (id lytSearchHint) laid over it. The hint shows while the
 * field is empty and unfocused; every change of the text goes to the text change listener.
 */
public class SecondPhoneSearchView extends FrameLayout {

    public static final int DEFAULT_MODE = 0;

    private final EditText input;
    private final TextView hint;
    private Function1<String, Unit> textChangeListener;

    public SecondPhoneSearchView(Context context) {
        this(context, null);
    }

    public SecondPhoneSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondPhoneSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        hint = new TextView(context);
        hint.setId(R.id.lytSearchHint);
        hint.setText(R.string.menu_item_search);
        hint.setTextColor(0xFF8A8A8E);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START);
        hintParams.setMargins(dp(12), dp(4), dp(12), dp(4));
        // The hint is added after the input, so the FrameLayout draws it on top.
        addView(hint, hintParams);
        input.setOnFocusChangeListener(new SearchFocusListener(this));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus is read from the input here. For example, typing "a" while focused keeps
                // the hint hidden, and clearing the text from code while unfocused shows it again.
                updateHint(input.hasFocus());
                if (textChangeListener != null) {
                    // The listener gets the whole text after each change, not the changed range.
                    // It is also called when code sets the text.
                    textChangeListener.invoke(s.toString());
                }
            }
        });
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds. At density 2.75, dp(12) is 33 px and dp(4) is 11 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void updateHint(boolean hasFocus) {
        // The hint hides while the input has focus or holds any text, and shows only when both are
        // false. It starts visible because nothing hides it before the first call.
        hint.setVisibility(hasFocus || input.length() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets focus changes reach updateHint from outside this class. The flag passed in is used as
     * given, not input.hasFocus().
     */
    public void onSearchFocusChanged(boolean hasFocus) {
        updateHint(hasFocus);
    }

    public Function1<String, Unit> getTextChangeListener() {
        return textChangeListener;
    }

    /**
     * Passing null removes the listener. Only one listener is kept, so setting a new one replaces
     * the old.
     */
    public void setTextChangeListener(Function1<String, Unit> listener) {
        textChangeListener = listener;
    }
}
