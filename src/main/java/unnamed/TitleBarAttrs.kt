package unnamed

import com.belrelix.second.phone.R

/**
 * The styleable attribute tables of the title bar views, read with obtainStyledAttributes. The
 * indices the views use follow the declaration order in res/values/attrs.xml.
 */
object TitleBarAttrs {
    /** 0 icon, 1 icon tint colour, 2 icon tint colour-state list, 3 back icon, 4 title. */
    val TITLE_BAR_VIEW: IntArray = R.styleable.TitleBarView

    /** 0 title. */
    val TITLE_BAR_WITH_NUMBER_SELECTION: IntArray = R.styleable.TitleBarWithNumberSelectionView
}
