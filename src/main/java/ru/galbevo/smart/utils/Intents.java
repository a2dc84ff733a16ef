/*
 * Builds Intents for the app: view-card intents sent explicitly to MainActivity with a card type
 * and an item id as string extras, plus system choosers for picking an image and sending an email.
 */
package ru.galbevo.smart.utils;

import android.content.Context;
import android.content.Intent;

import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;

public class Intents {

    public static final String ACTION_VIEW_CARD = "ru.galbevo.action.view_card";
    public static final String CARD_TYPE_EXTRA = "cad_type";
    public static final String ITEM_ID_EXTRA = "item_id";



    /**
     * Same as getIntentForMediaCard with the card type fixed to "people".
     */
    public static Intent getIntentForPersonCard(int id, Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VIEW_CARD);
        intent.putExtra(CARD_TYPE_EXTRA, "people");
        // The id travels as a String, so a reader must use getStringExtra with ITEM_ID_EXTRA
        // rather than an int getter.
        intent.putExtra(ITEM_ID_EXTRA, Integer.toString(id));
        intent.setClass(context, MainActivity.class);

        return intent;
    }

    public static Intent getIntentForMediaCard(int id, String type, Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_VIEW_CARD);
        intent.putExtra(CARD_TYPE_EXTRA, type);
        intent.putExtra(ITEM_ID_EXTRA, Integer.toString(id));
        intent.setClass(context, MainActivity.class);

        return intent;
    }

    /**
     * Wraps the ACTION_GET_CONTENT request in a chooser titled with the select_image string.
     */
    public static Intent selectImageIntent(Context context) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return Intent.createChooser(intent, context.getString(R.string.select_image));
    }

    public static Intent sendEmailIntent(String email, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // Mail apps read EXTRA_EMAIL as a String array only
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        return Intent.createChooser(intent, context.getString(R.string.send_mail));
    }
}
