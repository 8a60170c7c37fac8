/*
 * Builds the start section of a TextInputLayout: a horizontal row holding a checkable start icon
 * followed by a prefix text view, configured from styled attributes. Showing or hiding the icon
 * goes through setStartIconVisible, which refreshes the prefix padding and then calls
 * updateVisibility. updateVisibility shows the row when either child is visible and calls the
 * layout's s(). The prefix padding tracks the edit text and is refreshed on every measure pass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrelix.second.phone.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

@SuppressLint("ViewConstructor")
public final class StartIconPrefixLayout extends LinearLayout
{
    public final TextInputLayout textInputLayout;

    public final AppCompatTextView prefixTextView;

    @Nullable
    public CharSequence prefixText;

    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public View.OnLongClickListener startIconOnLongClickListener;
    @NonNull
    public ImageView.ScaleType startIconScaleType;
    public int startIconMinSize;
    public boolean prefixHidden;

    public StartIconPrefixLayout(TextInputLayout textInputLayout, IconAttributes iconAttributes)
    {
        // The row starts gone and horizontal, wrapping its width, filling the parent's height and
        // sitting at the start edge; updateVisibility shows it when needed.
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching; both children are added only at the end, icon first, so the
        // icon sits before the prefix.
        CheckableImageButton inflateIconButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        this.startIconView = inflateIconButton;
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        this.prefixTextView = appCompatTextView;
        if (ThemeUtils.shouldRemoveIconMargin(getContext())) {
            ((ViewGroup.MarginLayoutParams) inflateIconButton.getLayoutParams()).setMarginEnd(0);
        }
        // The start icon begins without click and long-click listeners
        View.OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        inflateIconButton.setOnClickListener(null);
        TextInputUtils.updateIconClickability(inflateIconButton, onLongClickListener);
        this.startIconOnLongClickListener = null;
        inflateIconButton.setOnLongClickListener(null);
        TextInputUtils.updateIconClickability(inflateIconButton, null);
        // Tint list and mode are read before the drawable, so setStartIconDrawable can apply them;
        // absent attributes leave them null.
        TypedArray typedArray = iconAttributes.typedArray;
        if (typedArray.hasValue(70)) {
            this.startIconTintList = ThemeUtils.getColorStateList(getContext(), iconAttributes, 70);
        }
        if (typedArray.hasValue(71)) {
            this.startIconTintMode = PorterDuffParser.parseTintMode(typedArray.getInt(71, -1), null);
        }
        if (typedArray.hasValue(67)) {
            setStartIconDrawable(iconAttributes.getDrawable(67));
            if (typedArray.hasValue(66)) {
                CharSequence text = typedArray.getText(66);
                if (inflateIconButton.getContentDescription() != text) {
                    inflateIconButton.setContentDescription(text);
                }
            }
            inflateIconButton.setCheckable(typedArray.getBoolean(65, true));
        }
        // The size falls back to the minimum touch target dimension; a negative size fails before
        // any field changes.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(68, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (dimensionPixelSize < 0) {
            ErrorUtils.fail("startIconSize cannot be less than 0");
            throw null;
        }
        // startIconMinSize starts at 0, so a resolved size of 0 leaves the button's minimum width
        // and height untouched.
        if (dimensionPixelSize != this.startIconMinSize) {
            this.startIconMinSize = dimensionPixelSize;
            inflateIconButton.setMinimumWidth(dimensionPixelSize);
            inflateIconButton.setMinimumHeight(dimensionPixelSize);
        }
        if (typedArray.hasValue(69)) {
            ImageView.ScaleType scaleType = TextInputUtils.parseScaleType(typedArray.getInt(69, -1));
            this.startIconScaleType = scaleType;
            inflateIconButton.setScaleType(scaleType);
        }
        // The prefix view also starts gone, wraps its content and is announced as an accessibility
        // live region.
        appCompatTextView.setVisibility(8);
        appCompatTextView.setId(R.id.textinput_prefix_text);
        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        appCompatTextView.setAccessibilityLiveRegion(1);
        appCompatTextView.setTextAppearance(typedArray.getResourceId(61, 0));
        if (typedArray.hasValue(62)) {
            appCompatTextView.setTextColor(iconAttributes.getColorStateList(62));
        }
        CharSequence text2 = typedArray.getText(60);
        // Missing or empty text is stored as null, which keeps the prefix hidden, though the view
        // still receives the raw text.
        this.prefixText = TextUtils.isEmpty(text2) ? null : text2;
        appCompatTextView.setText(text2);
        updateVisibility();
        addView(inflateIconButton);
        addView(appCompatTextView);
    }

    /**
     * Start offset of the prefix text: row start padding plus prefix start padding, plus the
     * icon's measured width and end margin when the icon is visible. Example: paddings 0 and 4
     * with a 48 px icon and 8 px margin give 60, or 4 with the icon hidden.
     */
    public final int getPrefixTextStartOffset() {
        int i;
        CheckableImageButton checkableImageButton = this.startIconView;
        if (checkableImageButton.getVisibility() == 0) {
            int measuredWidth = checkableImageButton.getMeasuredWidth();
            i = ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).getMarginEnd() + measuredWidth;
        } else {
            i = 0;
        }
        int paddingStart = getPaddingStart();
        return this.prefixTextView.getPaddingStart() + paddingStart + i;
    }

    public final void updatePrefixTextViewPadding() {
        EditText editText = this.textInputLayout.editText;
        // With no edit text the padding is left unchanged.
        if (editText == null) {
            return;
        }
        // With the icon visible the prefix gets no start padding; otherwise it copies the edit
        // text's start padding. Top and bottom copy the edit text's compound paddings, and the end
        // padding is a fixed gap before the input text.
        int paddingStart = this.startIconView.getVisibility() == 0 ? 0 : editText.getPaddingStart();
        int paddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        AppCompatTextView appCompatTextView = this.prefixTextView;
        appCompatTextView.setPaddingRelative(paddingStart, paddingTop, dimensionPixelSize, compoundPaddingBottom);
    }

    public final void setStartIconDrawable(@Nullable Drawable drawable)
    {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        // A non-null drawable is tinted with the stored tint list and mode, shown, and its
        // drawable state refreshed.
        if (drawable != null) {
            ColorStateList colorStateList = this.startIconTintList;
            PorterDuff.Mode mode = this.startIconTintMode;
            TextInputLayout textInputLayout = this.textInputLayout;
            TextInputUtils.applyIconTint(textInputLayout, checkableImageButton, colorStateList, mode);
            setStartIconVisible(true);
            TextInputUtils.refreshIconDrawableState(textInputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        // A null drawable hides the icon and clears its click and long-click listeners and its
        // content description.
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        checkableImageButton.setOnClickListener(null);
        TextInputUtils.updateIconClickability(checkableImageButton, onLongClickListener);
        this.startIconOnLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        TextInputUtils.updateIconClickability(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void updateVisibility() {
        int i;
        CharSequence charSequence = this.prefixText;
        // The prefix shows only when text is set and prefixHidden is false; the row stays visible
        // while the icon is. Example: an icon that is gone and null prefix text leave both the
        // prefix and the row gone.
        if (charSequence == null || this.prefixHidden) {
            i = 8;
        }
        else {
            i = 0;
        }
        setVisibility(this.startIconView.getVisibility() == 0 || i == 0 ? 0 : 8);
        this.prefixTextView.setVisibility(i);
        this.textInputLayout.s();
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Padding is recomputed after each measure so it follows changes to the edit text's
        // paddings.
        updatePrefixTextViewPadding();
    }

    public final void setStartIconVisible(boolean z) {
        CheckableImageButton checkableImageButton = this.startIconView;
        // A request that matches the current state returns early, skipping the padding and
        // visibility updates.
        if ((checkableImageButton.getVisibility() == 0) != z) {
            checkableImageButton.setVisibility(z ? 0 : 8);
            updatePrefixTextViewPadding();
            updateVisibility();
        }
    }
}
