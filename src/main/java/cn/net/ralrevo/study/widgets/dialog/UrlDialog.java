/*
 * Two-button dialog built from the dialog_url layout. The constructor inflates the layout, looks
 * up the title and both buttons, and wires the buttons to the single close listener it is given.
 * Chained setters then fill in the title and button texts.
 */
package cn.net.ralrevo.study.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.net.ralrevo.study.R;

/**
 * Agreement dialog. Either button dismisses it and tells the listener, with confirm true for the
 * positive button and false for the negative one. Back and a touch outside do not dismiss it.
 */
public class UrlDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView btnPositive;
    private final TextView btnNegative;

    public UrlDialog(final Context context, int themeResId, final OnCloseListener listener) {
        super(context, themeResId);
        // The content must be set before findViewById, or the lookups find no views.
        setContentView(R.layout.dialog_url);
        setCancelable(false);
        tvTitle = findViewById(R.id.tv_title);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the listener sees the dialog already closed
                // and can finish the activity or open another screen.
                dismiss();
                listener.onClick(UrlDialog.this, true);
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(UrlDialog.this, false);
            }
        });
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence): it writes to the layout's
     * title view, and a CharSequence that is not a String would still go to the window title.
     */
    public UrlDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Each setter returns this so calls chain after construction, for example new
     * UrlDialog(...).setTitle(t).setPositiveButton(p).
     */
    public UrlDialog setPositiveButton(String text) {
        btnPositive.setText(text);
        return this;
    }

    public UrlDialog setNegativeButton(String text) {
        btnNegative.setText(text);
        return this;
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
