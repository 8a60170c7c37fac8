package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import timber.log.Timber

/** The home tab's tutorial steps, named as the analytics of a shown step names them. */
enum class HomeTabAction { ACTION_BALANCE, ACTION_TARIFF, ACTION_NUMBERS, AVAILABLE_BALANCE }

/** Told the id of each step as it is shown. */
class TutorialStepListener(private val onShowStep: (String) -> Unit) : (String) -> Unit {
    override fun invoke(stepId: String) = onShowStep(stepId)
}

/** Told when the user skips the tutorial, with the id of the step that was showing. */
class TutorialSkipListener(private val onSkip: () -> Unit) : (String) -> Unit {
    override fun invoke(stepId: String) = onSkip()
}

/** Told when the user has gone through the last step. */
class TutorialCompleteListener(private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() = onComplete()
}

/** One step of a [Tutorial]: a balloon over [anchor], explained by a title and a description. */
class TutorialStep private constructor(val id: String, val isSkippable: Boolean, val balloon: TutorialBalloon) {

    class Builder(private val root: ConstraintLayout, private val anchor: View, private val contentFactory: () -> Any?) {
        var id: String = ""
        var title: AlertText = AlertText.Empty
        var description: AlertText = AlertText.Empty
        var nextButtonText: AlertText = AlertText.Empty
        var skipButtonText: AlertText = AlertText.Empty
        var isSkippable: Boolean = true

        fun build(onShown: ArrowPosition): TutorialStep {
            val defaults = TutorialBalloon.Builder(root, anchor) { View(anchor.context) }
            val balloon = TutorialBalloon(
                id, root, anchor,
                { contentFactory() as? View ?: View(anchor.context) },
                defaults.positioner,
                title, description,
                true,
                skipButtonText, nextButtonText,
                BalloonStyle(), BalloonPosition(), onShown,
                defaults.balloonShape, defaults.customAnimation,
                defaults.balloonEnterAnimation, defaults.balloonExitAnimation,
                false, true,
            )
            return TutorialStep(id, isSkippable, balloon)
        }
    }
}

/**
 * Shows [steps] one after the other over the screen. Next goes on to the following step (the
 * last one completes the tutorial), skip ends it; both are reported to the listeners. The shown
 * balloon is taken down when [lifecycle] is destroyed.
 */
class Tutorial(
    steps: List<TutorialStep.Builder>,
    private val lifecycle: Lifecycle,
    private val skipListener: (String) -> Unit,
    private val completeListener: () -> Unit,
    private val stepListener: (String) -> Unit,
) : DefaultLifecycleObserver {

    private val builders = steps.toList()
    private var index = -1
    private var activeStep: TutorialStep? = null

    /** The balloon on screen, or null before start and after the tutorial ended. */
    var activeHint: TutorialBalloon? = null
        private set

    fun start() {
        if (index >= 0 || !lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        lifecycle.addObserver(this)
        showStep(0)
    }

    private fun showStep(position: Int) {
        index = position
        val step = builders.getOrNull(position)?.build { stepId -> Timber.d("Tutorial step %s shown", stepId) }
        activeStep = step
        activeHint = step?.balloon
        if (step == null) {
            finish()
            completeListener()
            return
        }
        val balloon = step.balloon
        val container = FrameLayout(balloon.anchor.context)
        // The balloon's own buttons only hide it; these take over once its view is added.
        container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                if (child.tag != "tag_balloon_view") return
                BalloonBinding.bind(child).apply {
                    button.isVisible = step.isSkippable
                    button.setOnClickListener {
                        balloon.hide(balloon.fadeOut) {}
                        finish()
                        skipListener(step.id)
                    }
                    btnNext.setOnClickListener {
                        balloon.hide(false) {}
                        showStep(position + 1)
                    }
                }
            }

            override fun onChildViewRemoved(parent: View, child: View) = Unit
        })
        balloon.container = container
        balloon.show()
        stepListener(step.id)
    }

    private fun finish() {
        activeHint = null
        activeStep = null
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activeHint?.hide(false) {}
        finish()
    }
}

/** The copy of a home action button that a tutorial step lays over the real one. */
open class ActionHint(
    private val context: Context,
    @DrawableRes private val icon: Int,
    @StringRes private val text: Int,
) : () -> View {
    override fun invoke(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_action_button, null, false)
        ActionButtonBinding.bind(view)?.apply {
            actionButton.setImageResource(icon)
            actionText.setText(text)
        }
        return view
    }
}

class BalanceActionHint(context: Context, val position: Int) :
    ActionHint(context, R.drawable.ic_action_balance, R.string.home_action_balance)

class TariffActionHint(context: Context) : ActionHint(context, R.drawable.ic_action_tariff, R.string.home_action_tariff)

class NumbersActionHint(context: Context) : ActionHint(context, R.drawable.ic_action_numbers, R.string.home_action_number)
