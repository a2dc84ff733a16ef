/*
 * Shows a confirmation dialog with no title bar: the confirm button runs the supplied action and
 * then closes the dialog, while the cancel button only closes it.
 */
package ru.galbevo.cinema.profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ru.galbevo.cinema.R;

public class DeauthorizeDialog extends Dialog{

    /**
     * Runs once per confirm click, on the UI thread, before the dialog is dismissed; the cancel
     * button never runs it.
     */
    private Runnable action;

    public DeauthorizeDialog(Context ctx, Runnable action) {
        super(ctx);
        this.action = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_deauthorize_device);

        ((Button)findViewById(R.id.alertDeauthorizeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
                DeauthorizeDialog.this.dismiss();
            }
        });

        ((Button)findViewById(R.id.alertCancelDeauthorizeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeauthorizeDialog.this.dismiss();
            }
        });
    }
}
