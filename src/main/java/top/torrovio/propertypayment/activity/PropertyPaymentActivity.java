/*
 * Routed activity for property payment. ARouter opens it by its path, and onCreate loads
 * BillFragment as the root page after the base setup.
 */
package top.torrovio.propertypayment.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.propertypayment.subfragment.BillFragment;

@Route(path = "/propertypayment/PropertyPaymentActivity")
public class PropertyPaymentActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRootPage(BillFragment.newInstance());
    }
}
