/*
 * Click handler that runs the view holder's onPlanSelected callback, ignoring which view was
 * clicked.
 */
package unnamed;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
  public final DynamicSubscriptionViewHolder viewHolder;
  
  public OwnerClickListener(DynamicSubscriptionViewHolder dynamicSubscriptionViewHolder) {
    this.viewHolder = dynamicSubscriptionViewHolder;
  }
  
  @Override
  public final void onClick(View view) {
    this.viewHolder.onPlanSelected.invoke();
  }
}
