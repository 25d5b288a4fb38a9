/*
 * Shows the privacy-consent dialog and reports the user's choice to an ActionListener: true for
 * the positive button and false for the negative, each after the dialog is dismissed. It supplies
 * its layout, notice text and button listeners by overriding BaseDialog2's methods.
 */
package com.bravotec.TerraGenesis.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravotec.TerraGenesis.R;

public class PrivacyDialog2 extends BaseDialog2 {

    /**
     * Must be non-null by the time either button is clicked, since each click calls it right after
     * dismiss().
     */
    private final ActionListener actionListener;

    public PrivacyDialog2(Context context, ActionListener actionListener) {
        super(context);
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initData() {
        TextView tvContent = findViewById(R.id.tv_content);
        // The notice is a fixed Chinese prompt ("please read and agree to the Privacy Policy")
        // followed by the privacy_url string; PrivacyActivityTest checks that the URL appears in
        // it.
        tvContent.setText("请阅读并同意《隐私政策》：" + getContext().getString(R.string.privacy_url));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before notifying means a listener that finishes the activity or ends
                // the process does so with the dialog already closed.
                dismiss();
                actionListener.onActionClick(true);
            }
        });
        findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                actionListener.onActionClick(false);
            }
        });
    }

    public interface ActionListener {
        void onActionClick(boolean isConfirm);
    }
}
