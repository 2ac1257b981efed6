/*
 * A numeric text field capped at six characters. It forwards each text change to a listener and
 * reports the whole code once the text reaches that length: changes are reported in onTextChanged
 * and completion in afterTextChanged. hideSoftInput closes the keyboard for this field's window.
 */
package fenvolor;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/** The field for a verification code: digits only; reports each change and the full code. */
public class VerificationCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public interface OnVerificationCodeChangedListener {
        void onCodeChanged(CharSequence text, int start, int before, int count);

        void onInputCompleted(CharSequence text);
    }

    /**
     * There is only one listener: a later set replaces the earlier one, and null stops all
     * reports.
     */
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from layout attributes, so this length cap is the
        // only one that applies.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onCodeChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Completion fires on every change that leaves exactly six characters; deleting
                // and retyping the last digit reports the code again.
                if (listener != null && s.length() == CODE_LENGTH) {
                    listener.onInputCompleted(s);
                }
            }
        });
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
