/*
 * Handles actions on a single MMS message: deleting it through the message repository, and saving
 * its image to public storage so the gallery lists it. Screens observe finishActivity, which fires
 * once a deletion has succeeded.
 */
package com.belrelix.second.phone.secondphone.messages.mms;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.UtilsKt;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MmsOptionsViewModel extends BaseViewModel {
	
	public final Application app;
	
	/**
	 * One-shot event with no payload, fired by deleteMessage after a successful delete.
	 */
	public final SingleLiveEvent<Void> finishActivity = new SingleLiveEvent<>();
	
	public final Application getAppContext() {
		return this.app;
	}
	
	public final SingleLiveEvent<Void> getFinishActivity() {
		return this.finishActivity;
	}
	
	/**
	 * The repository call runs on the io scheduler, while the toast and the event run on the main
	 * thread. The subscription is handed to the base class through addDisposable. On failure only
	 * a log entry is written, and the screen stays open.
	 */
	public final void deleteMessage(String uuid) {
		super.addDisposable(this.getApp().getDataManager().getMessageRepository().markAsDeletedByUuid(uuid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((Action) (new Action() {
					@Override
					public final void run() {
						Toast.makeText(MmsOptionsViewModel.this.getApp(), R.string.mms_deleted, Toast.LENGTH_SHORT).show();
						MmsOptionsViewModel.this.getFinishActivity().call();
					}
				}), (Consumer) (new Consumer<Throwable>() {
					@Override
					public final void accept(Throwable it) {
						CommonExtKt.loge(MmsOptionsViewModel.this, "Can't delete the message, it");
					}
				}))
		);
	}
	
	/**
	 * Runs synchronously on the calling thread. Any exception, including a null parse result
	 * rejected by the check below, is caught and logged, and no toast is shown.
	 */
	public final void saveToGallery(String srcUri) {
		try {
			Uri uri = Uri.parse(srcUri);
			Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
			Bitmap bitmap = UtilsKt.getResizedImageByUri(this.getApp(), uri);
			// A null bitmap means nothing could be loaded, so no file is created and no toast is
			// shown.
			if (bitmap != null) {
				File file = UtilsKt.createPublicFile();
				// Quality 100 is the highest JPEG setting. Try-with-resources closes the stream
				// before the media scanner is told about the file.
				try (FileOutputStream fos = new FileOutputStream(file)) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				}
				Uri contentUri = Uri.fromFile(file);
				if (contentUri != null) {
					// Let the media scanner pick up the new file so it shows in the gallery
					Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
					mediaScanIntent.setData(contentUri);
					this.app.sendBroadcast(mediaScanIntent);
					Toast.makeText(this.getApp(), R.string.successfully_saved, Toast.LENGTH_SHORT).show();
				}
				
				// Frees the bitmap's pixel memory once the file has been written.
				bitmap.recycle();
			}
		} catch (Exception ex) {
			CommonExtKt.loge(this, "Can't create public file for sending image to gallery", (Throwable) ex);
		}
		
	}
	

	public MmsOptionsViewModel(Application app) {
		super(app);
		this.app = app;
	}
}
