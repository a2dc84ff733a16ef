/*
 * FrameLayout base for the person-list rows, so the adapter can pass each item through
 * bind(Object).
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.content.Context;
import android.widget.FrameLayout;

import ru.galbevo.smart.player.widget.ViewWrapper;

public abstract class PersonAdapterBaseView extends FrameLayout implements ViewWrapper.Binder<Object> {

    public PersonAdapterBaseView(Context context) {
        super(context);
    }

}
