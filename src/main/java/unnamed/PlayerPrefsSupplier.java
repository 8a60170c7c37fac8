/*
 * Supplies one of two lazy results chosen by kind: 0 opens the app's named preferences from a
 * Context owner, and any other kind starts the player view model's PlayerLaunchBlock in that view
 * model's scope and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerPrefsSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public PlayerPrefsSupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PreferencesFactory.open((Context) this.owner, "com.belrelix.second.phone_preferences");
            default:
                // Here the owner must be a PlayerFragment; its view model is read at call time,
                // and each invocation launches a new coroutine.
                PlayerFragment playerFragment = (PlayerFragment) this.owner;
                PropertyDescriptor<Object>[] propertyDelegates = PlayerFragment.propertyDelegates;
                PlayerViewModel playerViewModel = playerFragment.getViewModel();
                BuildersKt.launch(ViewModelScopes.of(playerViewModel), null, null, new PlayerLaunchBlock(playerViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
