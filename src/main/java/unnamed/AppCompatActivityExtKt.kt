/*
 * Builds an ActivityBindingDelegate for an activity from a view-to-binding factory and a function
 * that yields the container view.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun <T> AppCompatActivity.activityViewBinding(
    viewBindingFactory: (View) -> T, containerProducer: (AppCompatActivity) -> View
): ActivityBindingDelegate<*, T> =
    ActivityBindingDelegate(viewBindingFactory, containerProducer)
