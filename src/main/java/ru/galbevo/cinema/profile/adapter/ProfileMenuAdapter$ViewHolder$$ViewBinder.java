/*
 * Binds and releases the two ProfileMenuAdapter.ViewHolder fields through ButterKnife.
 */
package ru.galbevo.cinema.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ProfileMenuAdapter$ViewHolder$$ViewBinder<T extends ProfileMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws when the id is absent from the layout, using the quoted field
		// name in the message, and castView then casts to the field's type.
		target.itemIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.itemIconImageView, "field 'itemIconImageView'"), R.id.itemIconImageView, "field 'itemIconImageView'");
		target.itemTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.itemTitleTextView, "field 'itemTitleTextView'"), R.id.itemTitleTextView, "field 'itemTitleTextView'");
	}

	@Override
	public void unbind(T target) {
		// Drops both view references so the holder no longer keeps them after unbinding.
		target.itemIconImageView = null;
		target.itemTitleTextView = null;
	}
}
