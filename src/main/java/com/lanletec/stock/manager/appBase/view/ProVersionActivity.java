/*
 * Shows the ad-free offer and starts the purchase of PRODUCT_ID when the buy card is tapped. The
 * purchase callback decides what happens next. On a grant the ad-free flag is set, a confirmation
 * toast shows and the screen closes. Otherwise a message shows and the screen stays open for
 * another try. The close icon just finishes the screen.
 */
package com.lanletec.stock.manager.appBase.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.appPref.AppPref;
import com.lanletec.stock.manager.appBase.baseClass.BaseActivityBinding;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.databinding.ActivityExpenseProVersionBinding;

import billing.BillingStandIn;

/**
 * Offers the one-time purchase of the ad-free version. The app turns ad-free only when the billing
 * service grants the purchase.
 */
public class ProVersionActivity extends BaseActivityBinding {

    /**
     * The product id handed to BillingStandIn.purchase on each buy attempt.
     */
    private static final String PRODUCT_ID = "com.lanletec.stock.manager.adfree";

    private ActivityExpenseProVersionBinding binding;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_pro_version);
    }

    @Override
    protected void setToolbar() {
    }

    @Override
    protected void setOnClicks() {
        // The activity handles both clicks itself in onClick, which tells them apart by view id.
        binding.close.setOnClickListener(this);
        binding.cardBuyPlan.setOnClickListener(this);
    }

    @Override
    protected void initMethods() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            finish();
        } else if (view.getId() == R.id.cardBuyPlan) {
            BillingStandIn.purchase(this, PRODUCT_ID, purchased -> {
                if (purchased) {
                    // The flag is set before finish(), so screens shown after this one already see
                    // the ad-free state.
                    AppPref.setIsAdfree(true);
                    AppConstants.toastShort(context, getString(R.string.pro_version_purchased));
                    finish();
                } else {
                    // A refused or failed purchase leaves the ad-free flag as it was and keeps
                    // this screen open.
                    AppConstants.toastShort(context, getString(R.string.pro_version_not_purchased));
                }
            });
        }
    }
}
