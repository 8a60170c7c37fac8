/*
 * Hosts a drawer, toolbar and nav host fragment for subclasses, and sends drawer, toolbar and up
 * actions through one NavController. onCreate must run first. It inflates the layout, observes
 * NavigationDrawerViewModel for missed calls, missed messages, balance, menu selection and the
 * feedback link, and builds the appBarConfiguration that up navigation needs. The view model's
 * values end up as counters and a balance label on the drawer menu items. Drawer clicks are logged
 * to analytics as they happen. The drawer closes on back, on pause, and after balance or feedback
 * clicks.
 */
package com.belrelix.second.phone.secondphone.navigation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome
import com.belrelix.second.phone.secondphone.util.openDemoMode
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

abstract class NavigationDrawerActivity : BaseThemedActivity() {

    private val navigationDrawerViewModel: NavigationDrawerViewModel by viewModels()

    /**
     * Looks the controller up on each call rather than caching it, so it works only after
     * setContentView has inflated nav_host_fragment.
     */
    fun getNavigationController(): NavController = findNavController(R.id.nav_host_fragment)

    override fun onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the default back
        // handling run.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * In demo mode the balance item opens the demo screen instead of navigating; in both cases the
     * drawer closes afterwards.
     */
    fun onClickBalance(item: MenuItem) {
        val demoMode = SharedPreferencesHelper.getDemoMode(this)
        if (demoMode) {
            openDemoMode()
        } else {
            val navController = getNavigationController()
            item.onNavDestinationSelected(navController)
        }
        drawer_layout.closeDrawers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_navigation_drawer)

        // Observers are tied to this activity's lifecycle, so drawer updates arrive only while it
        // is active.
        navigationDrawerViewModel.missedCalls.observe(this, Observer {
            setMenuItemNumber(R.id.recentsMainFragment, it)
        })
        navigationDrawerViewModel.missedMessages.observe(this, Observer {
            setMenuItemNumber(R.id.messageGroupFragment, it)
        })
        navigationDrawerViewModel.balance.observe(this, Observer {
            setMenuBalanceValue(it)
        })
        navigationDrawerViewModel.selectMenuItem.observe(this, Observer {
            selectMenuItem(it)
        })
        navigationDrawerViewModel.openSendFeedback.observe(this, Observer {
            openCustomTabChrome(it)
        })

        // Sets the lateinit field before any up navigation can read it; passing the drawer lets
        // the start destination's up button open the drawer.
        appBarConfiguration = AppBarConfiguration(getNavigationController().graph, drawer_layout)
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle)
        setSupportActionBar(toolbar)
        setupActionBarWithNavController(getNavigationController(), appBarConfiguration)
        // logDrawerItemsClick is passed in as the callback for drawer item clicks.
        NavigationUtilsKt.setupWithNavController(nav_view, getNavigationController(), ::logDrawerItemsClick)
    }

    private fun logDrawerItemsClick(item: MenuItem) {
        val analytics = AmplitudeAnalytics.get(this)
        // Only these ids are logged and other items send nothing; the credits item logs a banner
        // view with banner_id "balance" rather than a menu action.
        when (item.itemId) {
            R.id.keypadFragment -> analytics.trackEvent("action_menu_keypad")
            R.id.contactsMainFragment -> analytics.trackEvent("action_menu_contacts")
            R.id.recentsMainFragment -> analytics.trackEvent("action_menu_recent")
            R.id.messageGroupFragment -> analytics.trackEvent("action_menu_messages")
            R.id.settingsMainFragment -> analytics.trackEvent("action_menu_settings")
            R.id.getMoreCreditsFragment -> analytics.trackEventWithParam("view_banner", "banner_id", "balance")
        }
    }

    /**
     * A null balance leaves the label as it was. A label that has been shown is never hidden again
     * here.
     */
    private fun setMenuBalanceValue(balance: Int?) {
        if (balance != null) {
            val menuItemTextView = nav_view.menu.findItem(R.id.getMoreCreditsFragment).actionView?.
                findViewById<TextView>(R.id.view_item_menu_tv)
            if (menuItemTextView != null) {
                menuItemTextView.visibility = View.VISIBLE
                // The plural form is chosen by the balance count, for example 1 versus 5, before
                // the number is put into the chosen format.
                val creditsFormat = menuItemTextView.resources
                    .getQuantityString(R.plurals.amount_credits_string, balance)
                val output = String.format(creditsFormat, balance)
                menuItemTextView.text = output
            }
        }
    }

    private fun setMenuItemNumber(id: Int, number: Int) {
        val menuItemView = nav_view.menu.findItem(id).actionView
        val menuItemTextView = menuItemView?.findViewById<TextView>(R.id.view_item_menu_tv)
        val menuItemDot = menuItemView?.findViewById<ImageView>(R.id.view_item_menu_dot)
        // A count of 3 shows "3" and the dot; zero or negative hides both. Items with no action
        // view are skipped by the safe calls.
        if (number > 0) {
            menuItemTextView?.visibility = View.VISIBLE
            menuItemDot?.visibility = View.VISIBLE
            menuItemTextView?.text = number.toString()
        } else {
            menuItemTextView?.visibility = View.GONE
            menuItemDot?.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = getNavigationController()
        // Navigates when the item id matches a destination in the graph; otherwise the default
        // handling decides.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the drawer from still being open when the activity comes back.
        drawer_layout.closeDrawers()
    }

    /**
     * Checks the item first so the drawer highlight matches the destination the item navigates to.
     */
    fun selectMenuItem(id: Int) {
        nav_view.setCheckedItem(id)
        nav_view.menu.findItem(id)
            .onNavDestinationSelected(getNavigationController())
    }

    lateinit var appBarConfiguration: AppBarConfiguration

    override fun onSupportNavigateUp(): Boolean {
        val navController = getNavigationController()
        // At the top-level destination this opens the drawer; elsewhere it goes back up the graph.
        return navController.navigateUp(appBarConfiguration)
    }

    fun onSendFeedback(item: MenuItem) {
        // The link itself is opened by the openSendFeedback observer set in onCreate.
        navigationDrawerViewModel.openFeedback()
        drawer_layout.closeDrawers()
        AmplitudeAnalytics.get(this)
            .trackEvent("action_menu_feedback")
    }
}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val NavigationDrawerActivity.drawer_layout: DrawerLayout
    get() = this.findViewById<DrawerLayout>(R.id.drawer_layout)!!
/**
 * Each access repeats findViewById, and !! throws if the id is absent, so these properties can be
 * used only after setContentView.
 */
private val NavigationDrawerActivity.nav_view: NavigationView
    get() = this.findViewById<NavigationView>(R.id.nav_view)!!
private val NavigationDrawerActivity.toolbar: Toolbar
    get() = this.findViewById<Toolbar>(R.id.toolbar)!!
