/*
 * Maps any target to a navigation event that opens the call activity with arguments made from two
 * nulls, without reading the target; failWith throws with the target's text instead.
 */
package unnamed;

import android.os.Bundle;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity;

public final class CallActivityNavigator implements Mapper {

    public static void failWith(Object target) {
        throw new IllegalArgumentException(String.valueOf(target));
    }

    @Override
    public NavEvent map(Object target) {
        CallActivity.Companion.getClass();
        Bundle bundle = CallActivity.Companion.createArguments(null, null);

        return new NavEvent.NavigateTo(R.id.action_global_to_callActivity, bundle, null, false, 32);
    }
}
