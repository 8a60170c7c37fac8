/*
 * Handles incoming Firebase push messages. A data payload with a Twilio message type is handed to
 * CallService. Otherwise its type value selects a refresh: call recents plus user info, new
 * messages plus an SMS notification, or a plain message reload, and any other value is ignored.
 * Network work runs as RxJava subscriptions collected in compositeDisposable, which onDestroy
 * disposes, and notificationManager is fetched in onCreate before any notification is posted.
 */
package com.belrelix.second.phone.secondphone.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.call.CallService;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentsResponseModel;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel;
import com.belrelix.second.phone.secondphone.io.repositories.AccountRepository;
import com.belrelix.second.phone.secondphone.io.repositories.ContactRepository;
import com.belrelix.second.phone.secondphone.main.MainActivity;
import com.belrelix.second.phone.secondphone.main.UpdateUserInfoApiService;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;
import com.belrelix.second.phone.secondphone.util.NotificationHelper;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

public class VoiceFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Data keys read from the payload: the Twilio call type, the API type whose values are the
     * three constants below, and the sender number of a new message.
     */
    public static final String TWILIO_TYPE_KEY = "twi_message_type";
    public static final String TAG = "VoiceFCMService";
    public static final String API_TYPE_KEY = "type";

    public static final String RECENT_UPDATE_KEY = "calls_reload";
    public static final String MESSAGES_UPDATE_KEY = "messages_reload";
    public static final String MESSAGES_NEW = "messages_new";
    public static final String NUMBER_FROM = "fromNumber";

    public NotificationManager notificationManager;
    /**
     * Collects the subscriptions from updateRecents, updateUserInfo and updateMessages so
     * onDestroy can cancel any still running.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        new StringBuilder("Bundle date: ").append(remoteMessage.getData()).toString();
        remoteMessage.getFrom();

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> data = remoteMessage.getData();
            String twilioMessageType = data.get(TWILIO_TYPE_KEY);

            // A Twilio type takes priority: the payload is treated as a call event and the API
            // type key is not read.
            if (twilioMessageType != null) {
                CallService.start(this, data);
            } else if (data.containsKey(API_TYPE_KEY)) {
                switch (data.get(API_TYPE_KEY)) {
                    // messages_new and messages_reload refresh user info through
                    // UpdateUserInfoApiService, while calls_reload uses the subscription in
                    // updateUserInfo; any other value matches no case.
                    case RECENT_UPDATE_KEY:
                        updateRecents();
                        updateUserInfo();
                        break;
                    case MESSAGES_NEW:
                        UpdateUserInfoApiService.Companion.updateUserInfo(this);
                        handleNewMessage(remoteMessage);
                        break;
                    case MESSAGES_UPDATE_KEY:
                        UpdateUserInfoApiService.Companion.updateUserInfo(this);
                        updateMessages();
                        break;
                }
            }
        }
    }

    private void handleNewMessage(RemoteMessage remoteMessage) {
        // updateMessages only subscribes, so the notification is posted without waiting for the
        // reload to finish.
        updateMessages();
        sendSmsNotification(remoteMessage);
    }

    private void sendSmsNotification(RemoteMessage remoteMessage) {
        String from = remoteMessage.getData().get(NUMBER_FROM);

        // No notification is posted while the chat with this sender is the one stored as open;
        // handleNewMessage has already started the message reload.
        if (from.equals(SharedPreferencesHelper.Companion.getCurrentChatWithNumber(this))) {
            return;
        }

        // Title and body come from the notification payload, while the sender comes from the data
        // payload.
        String title = remoteMessage.getNotification().getTitle();
        String text = remoteMessage.getNotification().getBody();


        Intent intent = new Intent(this, MainActivity.class);
        // Adds the sender to the intent through NotificationHelper; CLEAR_TOP makes a MainActivity
        // already on the stack take the intent, with the activities above it closed.
        NotificationHelper.INSTANCE.addNotificationData(intent, from);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is taken from the sender, FLAG_UPDATE_CURRENT puts the latest extras in,
        // and FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, from.hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelID = getString(R.string.notification_sms_chanel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Channels exist only from Android O; creating an existing channel id again does nothing,
        // so this runs on every message without making duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelID,
                    getString(R.string.notification_chanel_name_sms),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Using the sender's hashCode as the id makes a newer message from the same number replace
        // the shown notification, while other senders get their own.
        notificationManager.notify(from.hashCode(), notificationBuilder.build());
    }

    private void updateRecents() {

        // -1 means no timestamp has been saved, so the full recents list is fetched; otherwise
        // only recents after the saved value are requested.
        final long latestTimestamp = SharedPreferencesHelper.Companion.getRecentsTimestamp(this);
        Single<Response<RecentsResponseModel>> recentsCall;
        if (latestTimestamp == -1) {
            recentsCall = ((PhoneApp) getApplication()).getDataManager()
                    .getContactRepository().getAllRecentsApi();
        } else {
            recentsCall = ((PhoneApp) getApplication()).getDataManager()
                    .getContactRepository().getRecentsTimestampApi(latestTimestamp);
        }

        compositeDisposable.add(recentsCall.subscribe(new BiConsumer<Response<RecentsResponseModel>, Throwable>() {
            @Override
            public void accept(Response<RecentsResponseModel> responseModelResponse,
                               Throwable throwable) throws Exception {
                if (responseModelResponse != null && responseModelResponse.getData() != null) {
                    // The server's timestamp is saved first, so the next calls_reload asks only
                    // for later records.
                    SharedPreferencesHelper.Companion.saveRecentsTimestamp(getApplication(), responseModelResponse.getData().getTimestamp());
                    responseModelResponse.getData().toString();

                    // check latest call
                    ContactRepository contactRepository =
                            ((PhoneApp) getApplication()).getDataManager().getContactRepository();
                    AccountRepository accountRepository =
                            ((PhoneApp) getApplication()).getDataManager().getAccountRepository();

                    // Looks at the newest stored recent; if its status is NO_ANSWER, the phone
                    // record matching its To number gets its recents count raised by one, e.g. 2
                    // becomes 3, and is written back.
                    RecentsDbModel latestRecent = contactRepository.getLastRecentData();

                    if (latestRecent != null && latestRecent.getStatus() == RecentsDbModel.Status.NO_ANSWER.getStatusType()) {

                        PhoneDbModel phoneDbModel = accountRepository.getPhoneByPhoneNumberData(latestRecent.getTo());

                        if (phoneDbModel != null) {
                            int recentCount = phoneDbModel.getRecentsCount();
                            phoneDbModel.setRecentsCount(recentCount + 1);

                            accountRepository.updatePhone(phoneDbModel);
                        }
                    }
                } else {
                    // On failure nothing is saved, so the old timestamp stays and the next reload
                    // asks for the same range again.
                    if (throwable != null) {
                        throwable.getLocalizedMessage();
                    } else if (responseModelResponse.getErrorBodyContent() != null) {
                        responseModelResponse.getErrorBodyContent().getMessage();
                    }
                }
            }
        }));
    }

    private void updateUserInfo() {
        compositeDisposable.add(((PhoneApp) getApplication()).getDataManager()
                .getAccountRepository().getUserInfo().subscribe(new Consumer<Response<UserInfoResponseModel>>() {
                    @Override
                    public void accept(Response<UserInfoResponseModel> userInfoResponseModelResponse) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void updateMessages() {
        // The call completes with no value; success does nothing further here and errors are
        // printed.
        compositeDisposable.add(((PhoneApp) getApplication()).getDataManager()
                .getMessageRepository().updateMessages()
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }
}
