/*
 * Renders a two-plan subscription block, weekly and yearly, with an optional free-trial switch
 * card, a continue button and policy links. Colours for selected and unselected cards, strokes,
 * texts and the switch come from styled attributes that the constructor reads once into fields.
 * setSubsSelectedState and setTrialSelectedState apply those fields whenever the caller changes
 * the selection. Card clicks only report to the caller and change nothing until it calls those
 * setters.
 */
package com.belrelix.second.phone.feature.subscription.ui.subs

import android.content.res.ColorStateList
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import unnamed.SelectiveSubsBinding

class SelectiveSubsBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseSubsBlockView(context, attrs, defStyleAttr, 0) {

    private val binding: SelectiveSubsBinding

    override val termsOfUse: TextView
        get() = binding.tvTermsOfUse

    override val privacyPolicy: TextView
        get() = binding.tvPrivacyPolicy

    //region Default Styles
    @ColorInt
    private var unselectedTrialTextColor: Int = Color.BLACK

    @ColorInt
    private var unselectedCardColor: Int = Color.TRANSPARENT

    /**
     * Field initialisers run before any attribute is read, so this starts as transparent, not as
     * the unselected colour set in the layout.
     */
    @ColorInt
    private var selectedCardColor: Int = unselectedCardColor

    @ColorInt
    private var unselectedStrokeColor: Int = Color.WHITE

    @ColorInt
    private var selectedStrokeColor: Int = Color.WHITE

    /**
     * The trial fields start from the plain defaults, and the constructor later falls back to the
     * plain values it has already read.
     */
    @ColorInt
    private var trialUnselectedCardColor: Int = unselectedCardColor

    @ColorInt
    private var trialSelectedCardColor: Int = selectedCardColor

    @ColorInt
    private var trialUnselectedStrokeColor = unselectedStrokeColor

    @ColorInt
    private var trialSelectedStrokeColor: Int = selectedStrokeColor
    //endregion

    init {
        // The binding must exist before the termsOfUse and privacyPolicy getters are used, since
        // both read from it.
        LayoutInflater.from(context).inflate(R.layout.view_subs_block_selective, this)
        binding = SelectiveSubsBinding.bind(this)

        termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        privacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.SelectiveSubsBlockView,
            defStyleAttr,
            defStyleRes,
        )
        // Each getColor keeps the field's current value when the attribute is absent. The indices
        // are positions in the SelectiveSubsBlockView styleable array.
        unselectedCardColor = styledAttributes.getColor(
            0,
            unselectedCardColor,
        )
        selectedCardColor = styledAttributes.getColor(
            1,
            selectedCardColor,
        )
        unselectedStrokeColor = styledAttributes.getColor(
            3,
            unselectedStrokeColor,
        )
        selectedStrokeColor = styledAttributes.getColor(
            4,
            selectedStrokeColor,
        )
        // These are read after the plain colours so that they can act as fallbacks. If only index
        // 0 is set, say to red, the unselected trial card is red as well.
        trialUnselectedCardColor = styledAttributes.getColor(
            11,
            unselectedCardColor,
        )
        trialSelectedCardColor = styledAttributes.getColor(
            12,
            selectedCardColor,
        )
        trialUnselectedStrokeColor = styledAttributes.getColor(
            13,
            unselectedStrokeColor,
        )
        trialSelectedStrokeColor = styledAttributes.getColor(
            14,
            selectedStrokeColor,
        )
        // This colour is stored for setTrialSelectedState and is also applied at once to the trial
        // label, both titles and the yearly subtitle.
        unselectedTrialTextColor = styledAttributes.getColor(
            5,
            Color.WHITE,
        ).also { color ->
            val sources = listOf(
                binding.tvFreeTrialSwitch,
                binding.tvWeeklySubsTitle,
                binding.tvYearlySubsTitle,
                binding.tvYearlySubsSubtitle,
            )
            sources.forEach { it.setTextColor(color) }
        }
        // The price texts fall back to the colour just read at index 5, so leaving index 2 unset
        // makes the prices match the titles.
        styledAttributes.getColor(
            2,
            unselectedTrialTextColor,
        ).let {
            binding.tvWeeklySubsPrice.setTextColor(it)
            binding.tvYearlySubsPrice.setTextColor(it)
        }
        // Index 6 is read as a colour state list resource, and the button tint stays as it is when
        // the attribute is not set.
        if (styledAttributes.hasValue(6)) {
            val intColor = styledAttributes.getResourceId(
                6,
                Color.WHITE,
            )
            val color = styledAttributes.resources.getColorStateList(intColor, null)
            binding.btnContinue.backgroundTintList = color
        }
        styledAttributes.getColor(
            8,
            Color.WHITE,
        ).let(::setupLinksColor)
        // The initial plan selection is applied only after all card and stroke colours have been
        // read, because setSubsSelectedState uses those fields.
        styledAttributes.getBoolean(
            7,
            false,
        ).let(::setSubsSelectedState)
        // A value of 0, which is also the default, gives the default SwitchColorScheme. Any other
        // value leaves the switch drawables untinted here.
        val colorsScheme = when (styledAttributes.getInt(10, 0)) {
            0 -> SwitchColorScheme()
            else -> null
        }
        colorsScheme?.let {
            // The rows pair with the colour arrays by position: unchecked first, checked second.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )
            val thumbColors = intArrayOf(
                ContextCompat.getColor(context, colorsScheme.thumbNormalColor),
                ContextCompat.getColor(context, colorsScheme.thumbActiveColor),
            )
            val trackColors = intArrayOf(
                ContextCompat.getColor(context, colorsScheme.trackNormal),
                ContextCompat.getColor(context, colorsScheme.trackActive),
            )
            binding.switchFreeTrial.thumbDrawable.setTintList(ColorStateList(states, thumbColors))
            binding.switchFreeTrial.trackDrawable.setTintList(ColorStateList(states, trackColors))
        }
        // When index 9 is unset, the trial card is hidden and disabled.
        styledAttributes.getBoolean(
            9,
            false,
        ).let(::setHasTrialSwitch)

        styledAttributes.recycle()
    }

    fun setWeeklySubsTexts(title: CharSequence, detail: CharSequence) {
        binding.tvWeeklySubsTitle.text = title
        binding.tvWeeklySubsPrice.text = detail
    }

    /**
     * A null salePoint hides the subtitle with GONE, so it takes no space. The save text goes into
     * the price label.
     */
    fun setYearlySubsTexts(price: CharSequence, salePoint: CharSequence?, save: CharSequence) {
        binding.tvYearlySubsTitle.text = price
        binding.tvYearlySubsSubtitle.apply {
            text = salePoint
            visibility = if (salePoint != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.tvYearlySubsPrice.text = save
    }

    fun setContinueButtonListener(listener: () -> Unit) {
        binding.btnContinue.setOnClickListener { listener.invoke() }
    }

    fun setHasTrialSwitch(hasTrial: Boolean) {
        binding.cardFreeTrialSwitch.visibility = if (hasTrial) VISIBLE else GONE
        binding.cardFreeTrialSwitch.isEnabled = hasTrial
    }

    /**
     * Both the switch and the card report to the listener. The card passes the opposite of the
     * switch's current state without toggling it. If setTrialSelectedState later changes
     * isChecked, the switch listener reports that change as well.
     */
    fun setOnTrialSelectedChangeListener(listener: (isEnabled: Boolean) -> Unit) {
        binding.switchFreeTrial.setOnCheckedChangeListener { _, isChecked -> listener.invoke(isChecked) }
        binding.cardFreeTrialSwitch.setOnClickListener { listener.invoke(!binding.switchFreeTrial.isChecked) }
    }

    /**
     * Exactly one plan shows as checked: true marks weekly, false marks yearly, and each card gets
     * the matching stroke and background.
     */
    fun setSubsSelectedState(isWeekly: Boolean) {
        binding.btnWeeklySubsCheck.apply { isChecked = isWeekly }
        binding.btnYearlySubsCheck.isChecked = !isWeekly
        val card1 = binding.cardWeeklySubs.apply {
            strokeColor = if (isWeekly) selectedStrokeColor else unselectedStrokeColor
        }
        val card2 = binding.cardYearlySubs.apply {
            strokeColor = if (!isWeekly) selectedStrokeColor else unselectedStrokeColor
        }
        card1.setCardBackgroundColor(if (isWeekly) selectedCardColor else unselectedCardColor)
        card2.setCardBackgroundColor(if (!isWeekly) selectedCardColor else unselectedCardColor)
    }

    /**
     * When the trial is selected, its label takes the selected trial stroke colour; otherwise it
     * returns to the colour read at index 5. The label and the button switch between the trial and
     * plain strings.
     */
    fun setTrialSelectedState(isSelected: Boolean) {
        binding.switchFreeTrial.isChecked = isSelected
        binding.cardFreeTrialSwitch.apply {
            strokeColor = if (isSelected) trialSelectedStrokeColor else trialUnselectedStrokeColor
            setCardBackgroundColor(if (isSelected) trialSelectedCardColor else trialUnselectedCardColor)
        }
        binding.tvFreeTrialSwitch.apply {
            setTextColor(if (isSelected) trialSelectedStrokeColor else unselectedTrialTextColor)
            setText(if (isSelected) R.string.subscription_step_trial_enabled else R.string.subscription_step_enable_trial)
        }
        binding.btnContinue.setText(if (isSelected) R.string.subscription_continue_with_trial else R.string.subscription_continue)
    }

    fun setWeeklySubsCardClickListener(listener: () -> Unit) {
        binding.cardWeeklySubs.setOnClickListener { listener() }
    }

    fun setYearlySubsCardClickListener(listener: () -> Unit) {
        binding.cardYearlySubs.setOnClickListener { listener() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
