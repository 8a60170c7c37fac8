/*
 * Two-argument function whose behavior depends on kind. Kind 0 treats the first argument as a Koin
 * scope and builds a FeatureViewModel from the scope's feature repository, Android context and
 * event logger. Any other kind measures a view within the screen size and returns bounds that
 * center it on an anchor view.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LayoutFunction implements Function2 {
    public final int kind;

    public LayoutFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Scope scope = (Scope) obj;
                    return new FeatureViewModel((FeatureRepository) scope.get(Reflection.getOrCreateKotlinClass(FeatureRepository.class), null, null), ModuleExtKt.androidContext(scope),
                            (EventLogger) scope.get(Reflection.getOrCreateKotlinClass(EventLogger.class), null, null));
                }
            default:
                {
                    View view = (View) obj;
                    View anchor = (View) obj2;
                    Context context = anchor.getContext();
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the view may size itself up to
                    // the screen width and height, read from the anchor's context, but no larger.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtil.screenSize(context).getWidth(), Integer.MIN_VALUE);
                    Context context1 = anchor.getContext();
                    view.measure(widthSpec,
                            View.MeasureSpec.makeMeasureSpec(DisplayUtil.screenSize(context1).getHeight(), Integer.MIN_VALUE));
                    // Example: an anchor at x 100 with width 50 and a view 150 wide give x = 100 -
                    // (150 - 50) / 2 = 50. Integer division truncates an odd difference toward
                    // zero.
                    ViewBounds anchorBounds = ViewBoundsUtil.boundsOf(anchor);
                    // Center the measured view over the anchor.
                    return new ViewBounds(anchorBounds.x - (ViewBoundsUtil.boundsOf(view).width - anchorBounds.width) / 2, anchorBounds.y - (ViewBoundsUtil.boundsOf(view).height - anchorBounds.height) / 2,
                            view.getMeasuredWidth(), view.getMeasuredHeight());
                }
        }
    }
}
