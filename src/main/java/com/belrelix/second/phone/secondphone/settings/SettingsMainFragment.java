/*
 * Shows the main settings list and routes taps on its rows. onCreate turns on the options menu and
 * obtains a SettingsViewModel. onCreateView inflates and binds the layout, then gives the
 * RecyclerView a linear layout manager and a SettingsMainAdapter whose listener forwards each
 * tapped row to handleSettingItemClick. That method opens an activity, the store page, a web tab
 * or the submenu screen depending on the row, and it logs every other row. Header rows never reach
 * it, because the adapter gives them no click listener.
 */
package com.belrelix.second.phone.secondphone.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseFragment;
import com.belrelix.second.phone.secondphone.databinding.FragmentMainSettingsBinding;
import com.belrelix.second.phone.secondphone.settings.submenu.SettingsSubmenuActivity;
import com.belrelix.second.phone.secondphone.tariff.TariffActivity;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.UtilsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMainFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView and null before that.
     */
    public FragmentMainSettingsBinding binding;
    public SettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes onCreateOptionsMenu run, which then clears the menu.
        setHasOptionsMenu(true);
        // A provider scoped to this fragment returns the same instance across configuration
        // changes.
        ViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…ngsViewModel::class.java)");
        this.viewModel = (SettingsViewModel) viewModel;
    }

    /**
     * Dispatches on the tapped row. VERSION is the only non-header row without a case, so it falls
     * to the default branch and is only logged.
     */
    private final void handleSettingItemClick(SettingsItems item) {
        switch (item) {
            case INTERNATIONAL_COSTS:
                // With no context (fragment detached), the tap does nothing.
                Context it = getContext();
                if (it != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    startActivity(TariffActivity.Companion.getIntent(it));
                    return;
                }
                return;
            case RATE:
                UtilsKt.openGooglePlayAppPage(getContext());
                return;
            case FAQ:
                openWebTabWithUrl(R.string.faq_url);
                return;
            case PRIVACY:
                openWebTabWithUrl(R.string.privacy_policy_url);
                return;
            case TERMS_OF_USE:
                openWebTabWithUrl(R.string.terms_of_use_url);
                return;
            case HINTS:
                // HINTS is the only row that has a submenu.
                showSubmenuSettings(item);
                return;
            default:
                CommonExtKt.logd(this, "Not handling");
                return;
        }
    }

    private final void openWebTabWithUrl(int urlRes) {
        // An attached activity is needed both to resolve the URL string and to open the tab;
        // without one the tap is ignored.
        if (getActivity() != null && isAdded()) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            String url = activity.getString(urlRes);
            Intrinsics.checkNotNullExpressionValue(url, "activity!!.getString(urlRes)");
            FragmentActivity activity2 = getActivity();
            Intrinsics.checkNotNull(activity2);
            Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
            UtilsKt.openCustomTabChrome(activity2, url);
        }
    }

    private final void showSubmenuSettings(SettingsItems item) {
        Context it = getContext();
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The row is passed to the submenu activity as its ordinal, not as the enum constant.
            startActivity(SettingsSubmenuActivity.Companion.getIntent(it, item.ordinal()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Removes every existing item before the default handling, so this screen contributes no
        // menu entries.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment's container attaches the returned view.
        View view =  inflater.inflate(R.layout.fragment_main_settings, container, false);
        binding = FragmentMainSettingsBinding.bind(view);
        // bind returns the binding for this view, so these null checks guard only the field type.
        FragmentMainSettingsBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.settingsRv;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }
        FragmentMainSettingsBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView recyclerView2 = binding2.settingsRv;
            if (recyclerView2 != null) {
                // The lambda returns Unit to satisfy the Kotlin Function1 signature the adapter
                // expects.
                recyclerView2.setAdapter(new SettingsMainAdapter(item -> {
                    handleSettingItemClick(item);
                    return Unit.INSTANCE;
                }));
            }
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment without arguments.
         */
        public final SettingsMainFragment getInstance() {
            return new SettingsMainFragment();
        }
    }
}
