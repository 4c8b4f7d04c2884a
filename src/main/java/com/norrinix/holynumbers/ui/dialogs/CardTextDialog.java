/*
 * Confirmation dialog that shows a message with OK and Cancel; it is set up through
 * CardTextBuilder and reports OK to a CardTextListener. The constructor inflates the layout and
 * binds the views. onCreate fills the message, labels, colours and header from the builder, using
 * defaults for unset values. OK calls onConfirm when a listener is set and then dismisses; Cancel
 * only dismisses.
 */
package com.norrinix.holynumbers.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinix.holynumbers.R;

public class CardTextDialog extends AppCompatDialog implements View.OnClickListener {

    @BindView(R.id.text_card_dialog)
    TextView mText;
    @BindView(R.id.text_dialog_ok)
    AppCompatTextView mTextOk;
    @BindView(R.id.text_dialog_cancel)
    AppCompatTextView mTextCancel;
    @BindView(R.id.image_dialog_header)
    ImageView mImageHeader;

    Context context;
    CardTextBuilder builder;

    public CardTextDialog(Context context, CardTextBuilder builder) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        setContentView(R.layout.card_text_dialog);
        ButterKnife.bind(this);

        this.builder = builder;
        this.context = builder.context;
    }

    private void populateViews() {
        // setText must be called on the builder before the dialog is shown: the text is trimmed
        // without a null check, so a null text throws here.
        this.mText.setText(this.builder.text.trim());

        this.mTextOk.setText(!TextUtils.isEmpty(builder.okText) ? builder.okText : context.getResources().getString(R.string.ok));
        this.mTextOk.setTextColor(androidx.core.content.ContextCompat.getColor(context, builder.okColor != 0 ? builder.okColor : R.color.primary));

        this.mTextCancel.setText(!TextUtils.isEmpty(builder.cancelText) ? builder.cancelText : context.getResources().getString(R.string.cancel));
        // An unset cancel colour defaults to md_blue_800 here, not the gray used by the input
        // dialog.
        this.mTextCancel.setTextColor(androidx.core.content.ContextCompat.getColor(context, builder.cancelColor != 0 ? builder.cancelColor : R.color.md_blue_800));

        this.mTextOk.setOnClickListener(this);
        this.mTextCancel.setOnClickListener(this);

        this.mImageHeader.setImageResource(builder.headerImageRes != 0 ? builder.headerImageRes : android.R.drawable.alert_dark_frame);
    }

    private void confirmAction() {
        if (builder.listener != null) {
            builder.listener.onConfirm();
        }
        // Dismisses after onConfirm returns, and also when no listener is set.
        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_dialog_ok) {
            confirmAction();
        } else if (view.getId() == R.id.text_dialog_cancel) {
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        populateViews();
    }

    /**
     * Only the header image, listener and text can be set; the label texts and colours keep null
     * or 0, so populateViews uses its defaults for them.
     */
    public static class CardTextBuilder {

        private CardTextListener listener;
        private Context context;
        private String okText;
        private String cancelText;
        private int okColor;
        private int cancelColor;
        private int headerImageRes;
        private String text;

        public CardTextBuilder(Context context) {
            this.context = context;
        }

        public CardTextBuilder setHeaderImage(int headerImageRes) {
            this.headerImageRes = headerImageRes;
            return this;
        }

        public CardTextBuilder setListener(CardTextListener listener) {
            this.listener = listener;
            return this;
        }

        public CardTextBuilder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * The builder is read only in onCreate, so changes made after build but before the first
         * show still apply.
         */
        public CardTextDialog build() {
            return new CardTextDialog(context, this);
        }
    }

    public interface CardTextListener {
        void onConfirm();
    }
}
