/*
 * Shows the contacts area as two pager tabs with a balance view below, in either normal or choose
 * mode. onCreateView inflates and binds the layout and attaches a view model scoped to the host
 * activity. It then builds the pager adapter with the choose flag read from this fragment's
 * arguments, and the tab layout follows the pager. onViewCreated connects the balance view to a
 * view model scoped to this fragment. The binding field is assigned in onCreateView, so
 * onViewCreated depends on running after it.
 */
package com.belrelix.second.phone.secondphone.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseFragment;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel;
import com.belrelix.second.phone.secondphone.databinding.FragmentContactsMainBinding;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsMainFragment extends BaseFragment {


    /**
     * Argument key. Only getInstanceForChoose sets it, and always to true.
     */
    public static final String EXTRA_CHOOSE = "choose";

    public static final Companion Companion = new Companion(null);


    /**
     * Assigned in onCreateView and read in onViewCreated, which the framework calls afterwards.
     */
    public FragmentContactsMainBinding viewDataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_contacts_main, container, false);

        viewDataBinding = FragmentContactsMainBinding.bind(rootView);

        // Scoped to the activity, so this fragment shares one ContactsMainViewModel with anything
        // else in that activity that asks for it.
        viewDataBinding.setViewModel(new ViewModelProvider(getActivity()).get(ContactsMainViewModel.class));

        setRetainInstance(false);

        ViewPager viewPager = viewDataBinding.contactsViewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewDataBinding.contactsViewPager");
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // Child fragment manager, so the tab fragments belong to this fragment rather than to the
        // activity.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        viewPager.setAdapter(new ContactsMainPagerAdapter(activity, childFragmentManager, isChooseFg()));
        // Tabs take their count and titles from the adapter set just above.
        viewDataBinding.contactsTabLayout.setupWithViewPager(viewDataBinding.contactsViewPager);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Uses the view lifecycle owner, so observers stop when the view is destroyed even if the
        // fragment lives on.
        viewDataBinding.balanceView.setBottomBalanceViewModel(
                getViewLifecycleOwner(),
                new ViewModelProvider(this).get(BottomBalanceViewModel.class)
        );
    }

    /**
     * Returns false when there are no arguments or the key is absent, as with fragments from
     * getInstance.
     */
    private boolean isChooseFg() {
        Bundle arguments = getArguments();
        boolean isChoose;

        isChoose = arguments != null && arguments.getBoolean(EXTRA_CHOOSE, false);
        return isChoose;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final Fragment getInstanceForChoose() {
            Fragment fragment = new ContactsMainFragment();
            Bundle args = new Bundle();
            args.putBoolean(ContactsMainFragment.EXTRA_CHOOSE, true);
            fragment.setArguments(args);
            return fragment;
        }



        public final ContactsMainFragment getInstance() {
            return new ContactsMainFragment();
        }
    }
}
