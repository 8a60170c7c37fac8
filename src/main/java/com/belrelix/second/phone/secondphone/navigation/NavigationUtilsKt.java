/*
 * Wires a NavigationView drawer to a NavController. Item taps go to NavigationUI for navigation;
 * when a tap is handled, an enclosing drawer is closed and the caller's listener is called. On
 * each destination change the menu items are re-checked, using matchDestination to walk from the
 * new destination up through its parent graphs.
 */
package com.belrelix.second.phone.secondphone.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationView;

import androidx.navigation.ui.NavigationUI;

import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NavigationUtilsKt {

	// True when the destination or one of its parents has the given id
	public static final boolean matchDestination(NavDestination destination, int destId) {
		Intrinsics.checkNotNull(destination);
		NavDestination currentDestination = destination;

		// Example: destination A sits inside graph G and destId is G. A does not match, its parent
		// G does, so true is returned. The walk stops at the root, whose parent is null.
		do {
			if (currentDestination.getId() == destId) {
				return true;
			}

			NavDestination parent = currentDestination.getParent();
			if (parent != null) {
				currentDestination = parent;
				continue;
			}
			break;
		} while (true);

		return false;
	}

	public static final void setupWithNavController(final NavigationView navigationView, final NavController navController, final Function1<? super MenuItem, Unit> clickListener) {
		Intrinsics.checkParameterIsNotNull(navigationView, "navigationView");
		Intrinsics.checkParameterIsNotNull(navController, "navController");
		Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
		navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public final boolean onNavigationItemSelected(MenuItem item) {
				Intrinsics.checkParameterIsNotNull(item, "item");
				// The returned value tells NavigationView whether to show the item as selected, so
				// items with no matching destination are not highlighted. The listener runs only
				// for handled taps, after the drawer starts closing.
				boolean handled = NavigationUI.onNavDestinationSelected(item, navController);
				if (handled) {
					ViewParent parent = navigationView.getParent();
					if (parent instanceof DrawerLayout) {
						((DrawerLayout) parent).closeDrawer(navigationView, true);
					}

					clickListener.invoke(item);
				}

				return handled;
			}
		});
		// The NavController holds the listener registered below, so the view is reached through a
		// weak reference and the controller does not keep it alive.
		final WeakReference weakReference = new WeakReference(navigationView);
		navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
			@Override
			public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
				Intrinsics.checkParameterIsNotNull(controller, "controller");
				Intrinsics.checkParameterIsNotNull(destination, "destination");
				NavigationView view = (NavigationView) weakReference.get();
				if (view == null) {
					// Once the view is gone, the listener unregisters itself on the next
					// destination change.
					navController.removeOnDestinationChangedListener(this);
				} else {
					Menu menu = view.getMenu();
					Intrinsics.checkExpressionValueIsNotNull(menu, "view.menu");
					int size = menu.size();

					// Only top-level menu items are visited; items inside submenus are not
					// re-checked. Each item is checked exactly when the destination or one of its
					// parents has the item's id.
					for (int i = 0; i < size; ++i) {
						MenuItem item = menu.getItem(i);
						Intrinsics.checkExpressionValueIsNotNull(item, "item");
						item.setChecked(
								matchDestination(
										destination, item.getItemId()
								)
						);
					}
				}

			}
		});
	}
}
