/*
 * Lazily produces screen arguments, chosen by kind. Kind 0 delegates to the address verification
 * fragment's args factory, and any other kind reads three extras from the incoming call activity's
 * intent. The target must match the class the kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity;
import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationFragment;

import kotlin.jvm.functions.Function0;

public final class ArgsProvider implements Function0 {

    public final int kind;

    public final Object target;

    public ArgsProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AddressVerificationFragment.argsFactory((AddressVerificationFragment) target);
            default:
                {
                    // The order is the caller string, then the call-second flag, then the
                    // permission flag; a missing string extra yields null and missing boolean
                    // extras default to false.
                    Object[] values = new Object[3];
                    Activity activity = (IncomingCallActivity) target;
                    values[0] = activity.getIntent().getStringExtra("CallerArg");
                    values[1] = activity.getIntent().getBooleanExtra("CallSecondArg", false);
                    values[2] = activity.getIntent().getBooleanExtra("PermissionArg", false);
                    return new ParametersHolder2(ArrayUtil.toMutableList(values), 2);
                }
        }
    }
}
