/*
 * Exposes the repository's message group stream as LiveData whose value pairs a message list with
 * an error, with one side always null. The subscription lives only while there are active
 * observers: onActive subscribes on the io scheduler and delivers on the main thread, and
 * onInactive disposes it.
 */
package com.belrelix.second.phone.secondphone.messages.group;

import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.io.repositories.MessagesRepository;
import com.belrelix.second.phone.secondphone.messages.Message;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Pair;

public final class MessageGroupsLiveData extends LiveData<Pair<? extends List<? extends Message>, ? extends Throwable>> {
	public final MessagesRepository repository;
	public Disposable disp;
	
	public MessageGroupsLiveData(MessagesRepository repository) {
		this.repository = repository;
	}
	
	@Override
	public void onActive() {
		// Delivery is on the main thread because setValue must be called there. After an error the
		// stream ends, and no new value arrives until the next onActive subscribes again.
		disp = repository.subscribeOnMessageGroup()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						userModels -> setValue(new Pair<>(userModels, null)),
						err -> setValue(new Pair<>(null, err))
				);
	}
	
	@Override
	public void onInactive() {
		if (disp != null)
			disp.dispose();
	}
}
