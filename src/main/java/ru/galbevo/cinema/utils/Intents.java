/*
 * Builds intents: two explicit ACTION_VIEW_CARD intents that route to MainActivity with a card
 * type and an item id, plus chooser intents for picking an image and composing an email. Ids
 * travel as decimal strings, so the receiver must read them with getStringExtra.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.content.Intent;

import ru.galbevo.cinema.MainActivity;
import ru.galbevo.cinema.R;

public class Intents {

    public static final String ACTION_VIEW_CARD = "ru.galbevo.action.view_card";
    public static final String CARD_TYPE_EXTRA = "cad_type";
    public static final String ITEM_ID_EXTRA = "item_id";

    /**
     * mediaType is passed through unchanged as the card type; the id becomes a string, e.g. 42
     * becomes "42".
     */
    public static Intent getIntentForMediaCard(int mediaId, String mediaType, Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_VIEW_CARD);
        intent.putExtra(CARD_TYPE_EXTRA, mediaType);
        intent.putExtra(ITEM_ID_EXTRA, Integer.toString(mediaId));
        intent.setClass(context, MainActivity.class);
        return intent;
    }

    public static Intent getIntentForPersonCard(int localKpId, Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_VIEW_CARD);
        // Person cards always carry the fixed card type "people" rather than a caller-supplied
        // one.
        intent.putExtra(CARD_TYPE_EXTRA, "people");
        intent.putExtra(ITEM_ID_EXTRA, Integer.toString(localKpId));
        intent.setClass(context, MainActivity.class);
        return intent;
    }

    public static Intent selectImageIntent(Context context) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        return Intent.createChooser(photoPickerIntent, context.getString(R.string.select_image));
    }

    public static Intent sendEmailIntent(String email, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // "message/rfc822" narrows the chooser to apps that handle email, and EXTRA_EMAIL expects
        // an array of addresses, hence the one-element array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{email});
        return Intent.createChooser(intent, context.getString(R.string.send_mail));
    }
}
