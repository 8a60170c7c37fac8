/*
 * Takes the SqlDatabase passed to invoke and stores it in the ProfileViewModel's database field,
 * rejecting null through getClass(), then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {

    public final ProfileViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        SqlDatabase database = (SqlDatabase)o;
        database.getClass();
        viewModel.database = database;
        return Unit.INSTANCE;
    }

    public StateSetter(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
