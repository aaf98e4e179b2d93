/*
 * Builds a two-button message dialog from the common_dialog layout. Every constructor inflates
 * that layout and looks up its views once; content, left, right and callback only store values and
 * return this for chaining. show then copies those values into the views before displaying. A tap
 * on either button reports which side was pressed through IDialogCallback and then dismisses the
 * dialog, so the setters only take effect if they are called before show.
 */
package com.ixdetia.health.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdetia.health.R;

/**
 * 一般弹窗
 */
public class CommonDialog extends BaseDialog {
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    private View mViewLineBottom;

    private String mContent;
    private String mLeft;
    private String mRight;
    private IDialogCallback mCallback;

    public CommonDialog(Context context) {
        super(context);
        init();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Runs after super in every constructor, so setContentView comes before the findViewById calls
     * that depend on it.
     */
    private void init() {
        setContentView(R.layout.common_dialog);
        mTvContent = findViewById(R.id.tv_content);
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
        mViewLineBottom = findViewById(R.id.view_line_bottom);
    }

    /**
     * Entry point for chaining, e.g.
     * build(ctx).content(text).left("Cancel").right("OK").callback(cb).show().
     */
    public static CommonDialog build(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog content(String content) {
        mContent = content;
        return this;
    }

    public CommonDialog left(String left) {
        mLeft = left;
        return this;
    }

    public CommonDialog right(String right) {
        mRight = right;
        return this;
    }

    public CommonDialog callback(IDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void show() {
        // A null or empty string leaves the layout's own text in place rather than blanking the
        // view.
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(mContent);
        }
        // Without left text the left button keeps its layout text and gets no listener, so tapping
        // it neither calls back nor dismisses.
        if (!TextUtils.isEmpty(mLeft)) {
            mTvLeft.setText(mLeft);
            mTvLeft.setOnClickListener(view -> {
                if (mCallback != null) {
                    mCallback.onClick(true);
                }
                // Dismisses even when no callback is set.
                CommonDialog.this.dismiss();
            });
        }
        // When the right text is missing, the right button and its divider are both hidden, so a
        // single button remains.
        if (!TextUtils.isEmpty(mRight)) {
            mTvRight.setText(mRight);
            mTvRight.setOnClickListener(view -> {
                if (mCallback != null) {
                    mCallback.onClick(false);
                }
                CommonDialog.this.dismiss();
            });
        } else {
            mViewLineBottom.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
        }
        super.show();
    }

    public interface IDialogCallback {
        /**
         * dialogLeft is true for the left button and false for the right one.
         */
        void onClick(boolean dialogLeft);
    }

}
