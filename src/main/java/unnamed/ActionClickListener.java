/*
 * Forwards a click on a call quality issue's view to the adapter's callback, passing that issue's
 * id.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Owner of the callback that receives the clicked issue's id.
     */
    public final CallQualityIssueAdapter adapter;

    public final CallQualityIssueUi issue;


    public ActionClickListener(CallQualityIssueAdapter adapter, CallQualityIssueUi callQualityIssueUi)
    {
        this.adapter = adapter;
        this.issue = callQualityIssueUi;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.callback.invoke(this.issue.getId());
    }
}
