/*
 * Dialog that asks for a name and a number; it is set up through the nested CardInputBuilder and
 * reports the entered values to a CardInputListener. build passes the builder to the constructor,
 * which sets the layout and binds the views. onCreate then fills labels, colours, hints and the
 * header image from the builder, falling back to defaults for anything left unset. A tap on OK
 * hands the trimmed name and the untrimmed number to the listener, if there is one, and closes the
 * dialog; Cancel only closes it.
 */
package com.norrinix.holynumbers.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinix.holynumbers.R;

public class CardInputDialog extends AppCompatDialog implements View.OnClickListener {

    @BindView(R.id.input_dialog_code_number)
    AppCompatEditText mInputNumber;
    @BindView(R.id.input_dialog_code_name)
    AppCompatEditText mInputName;
    @BindView(R.id.text_dialog_ok)
    AppCompatTextView mTextOk;
    @BindView(R.id.text_dialog_cancel)
    AppCompatTextView mTextCancel;
    @BindView(R.id.image_dialog_header)
    ImageView mImageHeader;

    Context context;
    CardInputBuilder builder;

    public CardInputDialog(Context context, CardInputBuilder builder) {
        // The theme is applied using the context argument, while the string and colour lookups in
        // populateViews use the builder's context.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        setContentView(R.layout.card_input_dialog);
        ButterKnife.bind(this);

        this.builder = builder;
        this.context = builder.context;
    }

    private void populateViews() {
        // A null or empty label falls back to the string resource, and a colour id of 0 falls back
        // to the default colour resource.
        this.mTextOk.setText(!TextUtils.isEmpty(builder.okText) ? builder.okText : context.getResources().getString(R.string.ok));
        this.mTextOk.setTextColor(androidx.core.content.ContextCompat.getColor(context, builder.okColor != 0 ? builder.okColor : R.color.primary));

        this.mTextCancel.setText(!TextUtils.isEmpty(builder.cancelText) ? builder.cancelText : context.getResources().getString(R.string.cancel));
        this.mTextCancel.setTextColor(androidx.core.content.ContextCompat.getColor(context, builder.cancelColor != 0 ? builder.cancelColor : R.color.gray_btn_bg_color));

        // A null or empty hint becomes an empty string, so the field shows no hint.
        this.mInputName.setHint(!TextUtils.isEmpty(builder.nameHint) ? builder.nameHint : "");
        this.mInputNumber.setHint(!TextUtils.isEmpty(builder.numberHint) ? builder.numberHint : "");

        this.mTextOk.setOnClickListener(this);
        this.mTextCancel.setOnClickListener(this);

        // A resource id of 0 means unset and selects the platform alert_dark_frame drawable.
        this.mImageHeader.setImageResource(builder.headerImageRes != 0 ? builder.headerImageRes : android.R.drawable.alert_dark_frame);
    }

    private void confirmInput() {
        if (builder.listener != null) {
            // Only the name is trimmed: typing " Home " and " 42 " delivers "Home" and " 42 ".
            builder.listener.onInput(this.mInputName.getText().toString().trim(), this.mInputNumber.getText().toString());
        }

        // Dismisses even when no listener was set, so OK always closes the dialog.
        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler; clicks from any other id are ignored.
        if (view.getId() == R.id.text_dialog_ok) {
            confirmInput();
        } else if (view.getId() == R.id.text_dialog_cancel) {
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs when the dialog is first created for display, after the constructor has bound the
        // views and stored the builder.
        populateViews();
    }

    /**
     * Collects settings through chainable setters; every field left unset stays null or 0, which
     * populateViews treats as a request for the default.
     */
    public static class CardInputBuilder {

        private CardInputListener listener;
        private Context context;
        private String okText;
        private String cancelText;
        private int okColor;
        private int cancelColor;
        private int headerImageRes;

        private String nameHint;
        private String numberHint;

        public CardInputBuilder(Context context) {
            this.context = context;
        }

        public CardInputBuilder setHeaderImage(int headerImageRes) {
            this.headerImageRes = headerImageRes;
            return this;
        }

        public CardInputBuilder setListener(CardInputListener listener) {
            this.listener = listener;
            return this;
        }

        public CardInputBuilder setNameHint(String nameHint) {
            this.nameHint = nameHint;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder and reads it only in onCreate, so setter
         * calls made after build but before the first show still take effect.
         */
        public CardInputDialog build() {
            return new CardInputDialog(context, this);
        }

        public CardInputBuilder setNumberHint(String numberHint) {
            this.numberHint = numberHint;
            return this;
        }
    }

    /**
     * name arrives trimmed and number exactly as typed.
     */
    public interface CardInputListener {
        void onInput(String name, String number);
    }
}
