/*
 * Shows a two-button confirmation dialog: the confirm button runs the Runnable given to the
 * constructor and then closes the dialog, and the cancel button only closes it. The buttons are
 * looked up and wired in onCreate, after the layout is set.
 */
package ru.galbevo.smart.profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ru.galbevo.smart.R;

public class DeauthorizeDialog extends Dialog {

    private Runnable   action;

    public DeauthorizeDialog(Context ctx, Runnable action) {
        super( ctx );
        this.action = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView( R.layout.dialog_deauthorize_device );

        Button alertDeauthorizeButton
                = (Button)findViewById( R.id.alertDeauthorizeButton );
        alertDeauthorizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, on the UI thread that delivered the click.
                action.run();
                dismiss();
            }
        });

        Button alertCancelDeauthorizeButton
                = (Button)findViewById( R.id.alertCancelDeauthorizeButton );
        alertCancelDeauthorizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
