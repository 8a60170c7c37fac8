/*
 * Injection factory that builds a NumberPurposeViewModel. The screen arguments come from parameter
 * 0, and four more dependencies are fetched from the scope by Kotlin class.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeArgs;

import kotlin.jvm.functions.Function2;

public final class NumberPurposeStateFactory
    implements Function2
{

    public Object invoke(Object obj, Object obj1)
    {
        obj = (Scope)obj;
        obj1 = (ParametersHolder2)obj1;
        ((Scope) (obj)).getClass();
        ((ParametersHolder2) (obj1)).getClass();
        // One helper turns Java classes into Kotlin classes, both for the parameter read and for
        // each scope lookup.
        QualifierHolder qualifierholder = ClassQualifiers.instance;
        NumberPurposeArgs numberpurposeargs = (NumberPurposeArgs)((ParametersHolder2) (obj1)).elementAt(0, qualifierholder.kotlinClass(NumberPurposeArgs.class));
        // The arguments follow the view model's constructor order. Each of the four lookups passes
        // null for both extra arguments, so each type must be resolvable in the scope as is.
        return new NumberPurposeViewModel(numberpurposeargs, (NumbersRepository)((Scope) (obj)).get(qualifierholder.kotlinClass(NumbersRepository.class), null, null), (NumberAnalyticsTracker)((Scope) (obj)).get(qualifierholder.kotlinClass(NumberAnalyticsTracker.class), null, null), (SubscriptionLocalDataSource)((Scope) (obj)).get(qualifierholder.kotlinClass(SubscriptionLocalDataSource.class), null, null), (RemoteConfigRepository)((Scope) (obj)).get(qualifierholder.kotlinClass(RemoteConfigRepository.class), null, null));
    }

    public NumberPurposeStateFactory()
    {
    }
}
