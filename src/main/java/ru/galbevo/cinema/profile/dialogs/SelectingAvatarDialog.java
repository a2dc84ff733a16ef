/*
 * Offers three avatar choices on behalf of a ProfileEditFragment: take a photo, pick an image, or
 * delete the current one. Take and pick launch activities through the fragment, so their results
 * arrive in the fragment's onActivityResult under this class's request codes. Delete calls that
 * same method directly, so the fragment handles all three outcomes in one place. Each button
 * dismisses the dialog after starting its action.
 */
package ru.galbevo.cinema.profile.dialogs;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.edit.ProfileEditFragment;
import ru.galbevo.cinema.utils.Intents;

public class SelectingAvatarDialog extends Dialog {
    /**
     * Request codes reported back to the fragment's onActivityResult, one for each choice.
     */
    private static final int PICK_IMAGE_DIALOG = 3;
    private static final int MAKE_IMAGE_DIALOG = 6;
    private static final int DELETE_IMAGE_DIALOG = 7;

    private Button mSelectPhotoButton;
    private Button mDeletePhotoButton;
    private Button mMakePhotoButton;
    private LinearLayout mDeletePhotoLayout;

    private ProfileEditFragment mFragment;
    private Context mContext;
    private boolean mAvatarExist;

    public SelectingAvatarDialog(Context context, ProfileEditFragment fragment, boolean avatarExist) {
        super(context);
        this.mFragment = fragment;
        this.mContext = context;
        this.mAvatarExist = avatarExist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selecting_avatar);
        mDeletePhotoLayout = (LinearLayout) findViewById(R.id.deletePhotoLayout);
        mDeletePhotoButton = (Button) findViewById(R.id.deletePhotoButton);
        mMakePhotoButton = (Button) findViewById(R.id.makePhotoButton);
        mSelectPhotoButton = (Button) findViewById(R.id.selectPhotoButton);
        // The delete option is shown only when the caller says an avatar exists; otherwise the
        // layout keeps the visibility set in its XML.
        if (mAvatarExist) {
            mDeletePhotoLayout.setVisibility(View.VISIBLE);
        }

        mMakePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the photo to the fragment's output URI rather than
                // returning it in the result data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mFragment.getOutputUri());
                mFragment.startActivityForResult(intent, MAKE_IMAGE_DIALOG);
                dismiss();
            }
        });

        mSelectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            mFragment.startActivityForResult(Intents.selectImageIntent(mContext), PICK_IMAGE_DIALOG);
                dismiss();
            }
        });

        mDeletePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs no other activity, so the result is delivered here as RESULT_OK
                // with null data for this request code.
                mFragment.onActivityResult(DELETE_IMAGE_DIALOG, Activity.RESULT_OK, null);
                dismiss();
            }
        });
    }
}
