/*
 * A title-less dialog that runs a caller-supplied action with the stored Bundle when its alert
 * button is pressed, then closes.
 */
package ru.galbevo.cinema.billing.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;

public class BuyMeDialog extends Dialog {
    private RunnableWithParam<Bundle> action;
    private Bundle args;

    public BuyMeDialog(Context ctx, Bundle args, RunnableWithParam<Bundle> action) {
        super(ctx);

        this.action = action;
        this.args = args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_me);

        ((Button)findViewById(R.id.alertButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs before dismiss, and it receives the same Bundle that was given
                // to the constructor.
                action.run(args);
                dismiss();
            }
        });
    }
}
