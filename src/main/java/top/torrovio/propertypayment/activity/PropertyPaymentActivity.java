package top.torrovio.propertypayment.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.subfragment.BillFragment;

/**
 * Opens the bill page; home modules reach it by its route.
 */
@Route(path = "/propertypayment/PropertyPaymentActivity")
public class PropertyPaymentActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.propertypayment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.propertypayment_container, BillFragment.newInstance());
        }
    }
}
