// Stand-in for the CodeEditText library (com.lwjfork:CodeEditText, not served here): only what this
// app calls.
package com.lwjfork.code;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The verification-code field: a plain EditText (the app reads its text and watches changes). */
public class CodeEditText extends EditText {
    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
