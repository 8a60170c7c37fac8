/*
 * Holds two shared scope qualifiers, one built from the plain activity class and one from the
 * retained-scope activity class.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.RetainedScopeActivity

object ActivityScopes {
    val activityScope: ScopeQualifier = ScopeQualifier(AppCompatActivity::class)
    val retainedActivityScope: ScopeQualifier = ScopeQualifier(RetainedScopeActivity::class)

    init {
        qualifierNameOf(Fragment::class)
    }
}
