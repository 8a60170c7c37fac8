/*
 * A view binding that keeps ready references to the views of one list-item layout, so callers can
 * update the views without looking them up again; getRoot returns the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemBinding3 implements ViewBinding {
	public final AppCompatImageButton closeButton;
	public final ShapeableImageView avatarImage;
	public final ConstraintLayout contentLayout;
	public final FrameLayout container;
	public final ProgressBar progressBar;
	public final ConstraintLayout rootLayout;
	public final TextView subtitleText;
	public final TextView timeText;
	public final TextView titleText;

	/**
	 * Arguments are stored exactly as given. The parameter order puts the title text before the
	 * subtitle and time texts, which differs from the field declaration order, so positional
	 * callers must follow this signature.
	 */
	public ListItemBinding3(ConstraintLayout rootLayout, AppCompatImageButton closeButton, ShapeableImageView avatarImage, ConstraintLayout contentLayout, FrameLayout container, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView timeText) {
		this.rootLayout = rootLayout;
		this.closeButton = closeButton;
		this.avatarImage = avatarImage;
		this.contentLayout = contentLayout;
		this.container = container;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
	}

	@Override
	@NonNull 
	public View getRoot() {
		// The outer ConstraintLayout is returned as the binding's root view.
		return this.rootLayout;
	}
}
