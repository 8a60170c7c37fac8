/*
 * Takes a string result and, depending on its value, either navigates the MainFragment's view
 * model to the widgets destination or reports that the dialog closed. It always returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstallWidgetsResultHandler
    implements Function1
{

    public final MainFragment fragment;

    public InstallWidgetsResultHandler(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    @Override
    public final Object invoke(Object obj)
    {
        String s = (String)obj;
        // Ok opens the widgets screen, cancel records that the offer was turned down, and any
        // other string is ignored.
        boolean flag = s.equals("result_ok");
        MainFragment mainfragment = fragment;
        if (flag)
        {
            MainViewModel mainviewmodel = mainfragment.getViewModel();
            mainviewmodel.navigate(new NavEvent.NavigateTo(com.belrelix.second.phone.R.id.global_to_widgets, null, java.util.Collections.emptyList(), false, false));
        } else
        if (s.equals("result_cancel"))
        {
            mainfragment.getViewModel().onWidgetsDialogClosed();
        }
        return Unit.INSTANCE;
    }
}
