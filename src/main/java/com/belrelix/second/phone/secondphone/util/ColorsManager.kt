package com.belrelix.second.phone.secondphone.util

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.belrelix.second.phone.secondphone.R

/**
 * The colour themes that numbers get in turn: each purchased number stores a Themes ordinal, and
 * the old screens switch to that number's theme. The first theme is the default.
 */
object ColorsManager {

    enum class Themes(@StyleRes val themeResource: Int, @ColorRes val primaryColor: Int) {
        BLUE(R.style.Theme_SecondPhone_Blue, R.color.blueColorPrimary),
        GREEN(R.style.Theme_SecondPhone_Green, R.color.greenColorPrimary),
        PURPLE(R.style.Theme_SecondPhone_Purple, R.color.purpleColorPrimary),
        ORANGE(R.style.Theme_SecondPhone_Orange, R.color.orangeColorPrimary),
        RED(R.style.Theme_SecondPhone_Red, R.color.redColorPrimary)
    }
}
