/*
 * Hosts one list fragment at a time, chosen by an integer intent extra, and sets the shared
 * toolbar to match. Setup builds the binding, then the toolbar model, then click handlers;
 * initMethods reads the extra, shows the fragment and wires search. currentFragment is the shared
 * state: search text goes to it when it is a product list, and back on the product list goes
 * through MainActivity.BackPressedAd before the activity closes.
 */
package com.lanletec.stock.manager.appBase.view;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.models.toolbar.ToolbarModel;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.OnFragmentInteraction;
import com.lanletec.stock.manager.appBase.utils.adBackScreenListener;
import com.lanletec.stock.manager.appBase.view.main.MainActivity;
import com.lanletec.stock.manager.appBase.view.product.ProductListFragment;
import com.lanletec.stock.manager.appBase.view.product.ProductListLowFragment;
import com.lanletec.stock.manager.appBase.view.transaction.TransactionListFragment;
import com.lanletec.stock.manager.databinding.ActivityFragmentBinding;

public class FragmentActivity extends BaseActivityBinding implements OnFragmentInteraction {

    /**
     * Intent extra key whose int value picks the fragment in openFragmentUsingType.
     */
    public static String FRAGMENT_TYPE_CONS = "fragmentType";

    public static String CATEGORY_NAME = "categoryName";

    public static String CATEGORY_ID = "categoryId";

    private ActivityFragmentBinding binding;
    /**
     * This field is set only in makeFragmentVisible, and the search and back handlers read it to
     * decide where input goes.
     */
    private Fragment currentFragment;

    /**
     * This field is created in setToolbar and bound to the toolbar layout, so a change made
     * through setToolbarAndMenu shows in the toolbar views.
     */
    public ToolbarModel toolbarModel;

    public ImageView imgAdd, imgOther;


    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment);
    }

    @Override
    protected void setToolbar() {
        imgAdd = binding.includedMainView.includedToolbar.imgAdd;
        imgOther = binding.includedMainView.includedToolbar.imgOther;
        // The other-menu icon is set to the scan drawable here, before any fragment is chosen.
        binding.includedMainView.includedToolbar.imgOther.setImageResource(R.drawable.scan);
        toolbarModel = new ToolbarModel();
        binding.includedMainView.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedMainView.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedMainView.includedToolbar.imgOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.includedMainView.includedToolbar.imgBack.getId()) {
            finish();
        }
    }

    @Override
    protected void initMethods() {
        // The type is read only when the extra is present, so the default 0 is used only as a
        // fallback and, if it reached the switch, would log.
        if (getIntent() != null) {
            if (getIntent().hasExtra(FRAGMENT_TYPE_CONS)) {
                openFragmentUsingType(getIntent().getIntExtra(FRAGMENT_TYPE_CONS, 0));
            }
        }

        // The search listener is attached after the fragment is chosen, and it looks up
        // currentFragment on each keystroke rather than once at setup.
        setSearch();

    }

    // 1 = products, 2 = low stock, 3 = all transactions
    private void openFragmentUsingType(int type) {
        // Each case both swaps the fragment and sets the toolbar, and both steps depend on
        // toolbarModel already existing from setToolbar.
        switch (type) {
            case 1:
                makeFragmentVisible(new ProductListFragment());
                // For products, every flag is true: back, add, search and other menu are all
                // shown.
                setToolbarAndMenu(getString(R.string.products), true, true, true, true);
                break;
            case 3:
                makeFragmentVisible(new TransactionListFragment());
                // For transactions, back and add are shown, while search and the other menu are
                // hidden.
                setToolbarAndMenu(getString(R.string.all_transaction), true, true, false, false);
                break;
            case 2:
                makeFragmentVisible(new ProductListLowFragment());
                // For low stock, add is hidden, while back, search and other stay visible.
                setToolbarAndMenu(getString(R.string.low_stock), true, false, true, true);
                break;
            default:
                AppConstants.logDebug(this, "openFragmentUsingType", "please check FRAGMENT_TYPE_CONS param");
                break;
        }
    }

    /**
     * Each flag is written straight to the bound model, so the toolbar updates with no further
     * call.
     */
    public void setToolbarAndMenu(String title, boolean isBack, boolean isAdd, boolean isSearch, boolean isOther) {
        toolbarModel.setTitle(title);
        toolbarModel.setBack(isBack);
        toolbarModel.setAdd(isAdd);
        toolbarModel.setSearchMenu(isSearch);
        toolbarModel.setOtherMenu(isOther);
    }


    public void makeFragmentVisible(Fragment fragment) {
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The pop clears every back-stack entry, and the replace below is not added to the stack,
        // so Back leaves the activity instead of returning to an earlier fragment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.commit();
    }

    private void setSearch() {
        // Only ProductListFragment and ProductListLowFragment are filtered; other fragments ignore
        // the typed text.
        binding.includedMainView.includedToolbar.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (currentFragment instanceof ProductListFragment) {
                    ((ProductListFragment) currentFragment).updateList(newText);
                } else if (currentFragment instanceof ProductListLowFragment) {
                    ((ProductListLowFragment) currentFragment).updateList(newText);
                }
                return false;
            }
        });
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through MainActivity.BackPressedAd only on the product list, which then calls
        // BackScreen to finish this activity; every other fragment uses the default back
        // behaviour.
        if (currentFragment instanceof ProductListFragment) {
            MainActivity.BackPressedAd(FragmentActivity.this, new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    finish();
                }
            });

        } else {
            super.onBackPressed();
        }
    }
}
