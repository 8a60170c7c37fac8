/*
 * Picasso transformation that passes each loaded bitmap to JavaSecurityClass.getResizedBitmap with
 * 1024 and false, and recycles the input when a different bitmap comes back.
 */
package com.belrelix.second.phone.secondphone.messages.mms;

import android.graphics.Bitmap;

import com.belrelix.second.phone.secondphone.util.JavaSecurityClass;

import com.squareup.picasso.Transformation;

public class ResizePicassoTransformation implements Transformation {
	
	@Override
	public Bitmap transform(Bitmap bitmap) {
		Bitmap resizedBitmap = JavaSecurityClass.getResizedBitmap(bitmap, 1024, false);
		// The input is recycled only when a new bitmap was returned; recycling the returned bitmap
		// would hand Picasso a dead one.
		if (resizedBitmap != bitmap)
			bitmap.recycle();
		
		return resizedBitmap;
	}
	
	@Override
	public String key() {
		return "transformation desiredWidth";
	}
}
