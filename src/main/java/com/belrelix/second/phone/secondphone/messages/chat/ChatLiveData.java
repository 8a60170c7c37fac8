/*
 * Exposes one chat's message stream as LiveData holding a pair: either the latest message list or
 * the error that ended the stream. The recipient number must be set before the LiveData becomes
 * active. onActive then subscribes to the repository and onInactive drops the subscription, so the
 * stream runs only while something observes it.
 */
package com.belrelix.second.phone.secondphone.messages.chat;

import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.io.repositories.MessagesRepository;
import com.belrelix.second.phone.secondphone.messages.Message;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class ChatLiveData extends LiveData<Pair<? extends List<? extends Message>, ? extends Throwable>> {
    public final MessagesRepository repo;
    public Disposable disp;
    public boolean isSubscribedOnChat;
    /**
     * Only onActive reads this field, and subscribeOnChat uses its argument without updating it.
     */
    public String numberTo;

    public ChatLiveData(MessagesRepository repo) {
        this.repo = repo;
    }

    @Override
    public void onActive() {
        String numberTo = this.numberTo;
        if (numberTo != null) {
            subscribeOnChat(numberTo);
        }
    }

    @Override
    public void onInactive() {
        isSubscribedOnChat = false;
        Disposable disposable = disp;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final boolean isSubscribedOnChat() {
        return isSubscribedOnChat;
    }

    public final String getNumberTo() {
        return numberTo;
    }

    public final void setNumberTo(String numberTo) {
        this.numberTo = numberTo;
    }

    public final void subscribeOnChat(String numberTo) {
        isSubscribedOnChat = true;
        // Repository work runs on the io scheduler and results arrive on the main thread, as
        // setValue requires.
        disp = repo.subscribeOnChat(numberTo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends Message>>() {
                @Override
                public final void accept(List<? extends Message> list) {
                    ChatLiveData.this.setValue(new Pair<>(list, null));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    // RxJava ends the stream after an error, so no further lists arrive until the
                    // next subscription.
                    ChatLiveData.this.setValue(new Pair<>(null, e));
                }
            });
    }
}
