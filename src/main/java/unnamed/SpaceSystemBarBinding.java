/*
 * View binding for a layout whose root is a FrameLayout supplied by the caller. inflate adds the
 * layout into that frame, finds the required child with id space and wraps both. getRoot therefore
 * returns the frame that was passed in, not a newly created view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SpaceSystemBarBinding
    implements ViewBinding
{

    @NonNull
    public final FrameLayout layoutFrame;
    @NonNull
    public final View space;

    public SpaceSystemBarBinding(@NonNull View view, @NonNull FrameLayout framelayout)
    {
        layoutFrame = framelayout;
        space = view;
    }

    @NonNull
    public static SpaceSystemBarBinding inflate(@NonNull LayoutInflater layoutinflater, @NonNull FrameLayout framelayout)
    {
        // Inflating with a parent attaches the new views to that frame, so the lookup that follows
        // searches inside it.
        layoutinflater.inflate(com.belrelix.second.phone.R.layout.view_space_system_bar, framelayout);
        View view = androidx.viewbinding.ViewBindings.findChildViewById(framelayout, com.belrelix.second.phone.R.id.space);
        if (view == null)
        {
            // A missing space view is reported with its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(framelayout.getResources().getResourceName(com.belrelix.second.phone.R.id.space)));
        } else
        {
            return new SpaceSystemBarBinding(view, framelayout);
        }
    }

    @Override
    @NonNull
    public final View getRoot()
    {
        return layoutFrame;
    }
}
