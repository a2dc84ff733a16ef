/*
 * Offers three ways to change the profile avatar (take a photo, pick an image, or delete the
 * current one) and passes each choice to the ProfileEditFragment given at construction. The camera
 * and picker activities are started through that fragment, so their results return to the
 * fragment's onActivityResult. Delete calls that same method directly, so all three choices arrive
 * in one place. Each button closes the dialog after acting.
 */
package ru.galbevo.smart.profile.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import ru.galbevo.smart.R;
import ru.galbevo.smart.profile.edit.ProfileEditFragment;
import ru.galbevo.smart.utils.Intents;

public class SelectingAvatarDialog
        extends Dialog {

    /**
     * The fragment's onActivityResult receives these request codes, and the three values differ so
     * the choices can be told apart there.
     */
    private static final int PICK_IMAGE_DIALOG = 3;
    private static final int MAKE_IMAGE_DIALOG = 6;
    private static final int DELETE_IMAGE_DIALOG = 7;
    private ProfileEditFragment mFragment;
    private Context mContext;

    private LinearLayout mDeletePhotoLayout;
    private Button mDeletePhotoButton;
    private Button mMakePhotoButton;
    private Button mSelectPhotoButton;

    private boolean mAvatarExist;

    public SelectingAvatarDialog(Context context, ProfileEditFragment fragment, boolean avatarExist) {
        super( context );

        mFragment = fragment;
        mContext = context;
        mAvatarExist = avatarExist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView( R.layout.dialog_selecting_avatar );

        mDeletePhotoLayout = (LinearLayout)findViewById(R.id.deletePhotoLayout);
        mDeletePhotoButton = (Button)findViewById(R.id.deletePhotoButton);
        mMakePhotoButton = (Button)findViewById(R.id.makePhotoButton);
        mSelectPhotoButton = (Button)findViewById(R.id.selectPhotoButton);

        // The delete row is made visible only when an avatar exists. Otherwise it keeps the
        // visibility set in the layout.
        if (mAvatarExist) {
            mDeletePhotoLayout.setVisibility(View.VISIBLE);
        }

        mMakePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                // EXTRA_OUTPUT tells the camera app to write the full picture to the fragment's
                // Uri rather than return it in the result data.
                intent.putExtra( MediaStore.EXTRA_OUTPUT, mFragment.getOutputUri() );
                mFragment.startActivityForResult( intent, MAKE_IMAGE_DIALOG );

                dismiss();
            }
        });

        mSelectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mFragment.startActivityForResult( Intents.selectImageIntent( mContext ), PICK_IMAGE_DIALOG );

                dismiss();
            }
        });

        mDeletePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No activity runs here. The result is passed in by hand with RESULT_OK and a null
                // data Intent, so the handler must not expect data for this code.
                mFragment.onActivityResult(DELETE_IMAGE_DIALOG, Activity.RESULT_OK, null);

                dismiss();
            }
        });
    }
}
