/*
 * onCreateView wires the views, shows a zero total and starts loadBills. On success, loadBills
 * hands the data to showBills. showBills flattens the groups into header and month rows,
 * preselects rows and sums their fees. It then builds a BillSectionAdapter that calls back through
 * onSelectAll, which syncs the checkbox, and onMoneyChanged, which rewrites the total. Every load
 * replaces mAdapter, and mDisposable holds the latest request until onDestroyView.
 */
package top.torrovio.propertypayment.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.yokeyword.fragmentation.SupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BigDecimalUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.adapter.BillSectionAdapter;
import top.torrovio.propertypayment.api.PropertyPaymentApi;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillListEntity;
import top.torrovio.propertypayment.entity.BillSection;

/**
 * 物业缴费：the community's bills in sections, the selected months' total and select all. Paying
 * itself is outside this project; a pay result (111 or 12100) reloads the bills.
 */
public class BillFragment extends SupportFragment implements BillSectionAdapter.SelectCallBack {

    private RecyclerView mRecyclerView;
    private TextView mTotal;
    private CheckBox mSelectAll;
    /**
     * Null until the first successful load, which is why the select-all listener checks it. Each
     * reload replaces it.
     */
    private BillSectionAdapter mAdapter;
    /**
     * Holds only the most recent request, which onDestroyView disposes.
     */
    private Disposable mDisposable;

    public static BillFragment newInstance() {
        return new BillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.propertypayment_bill_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.propertypayment_recycler);
        mTotal = view.findViewById(R.id.propertypayment_total);
        mSelectAll = view.findViewById(R.id.propertypayment_select_all);
        // A click listener, not a checked-change one, so onSelectAll can set the state without selecting again.
        mSelectAll.setOnClickListener(v -> {
            // The checkbox has already toggled itself on the click. With no rows, it is unticked
            // again instead of selecting nothing.
            if (mAdapter != null && !mAdapter.getData().isEmpty()) {
                mAdapter.setSelect(mSelectAll.isChecked());
            } else {
                mSelectAll.setChecked(false);
            }
        });
        // Shows a zero total until the bills arrive.
        onMoneyChanged("0");
        loadBills();
        return view;
    }

    private void loadBills() {
        // The community id is read at call time, so a reload uses whichever community is current
        // then.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        mDisposable = NetWorkDelegate.enqueue(NetWorkManager.getInstance().create(PropertyPaymentApi.class).getBills(communityId),
                new NetWorkDelegate.BaseEnqueueCall<BillListEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<BillListEntity> bean) {
                        // Null data leaves the current list and total as they are.
                        if (bean.getData() != null) {
                            showBills(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<BillListEntity> bean) {
                        // Shows the response bean's message; nothing is retried.
                        ToastUtil.show(bean.getMsg());
                    }
                });
    }

    /** Arrears and, except under "ruchen", the first forceMonth months are fixed, so they start selected. */
    private void showBills(BillListEntity data) {
        List<BillSection> list = new ArrayList<>();
        int forcedMonths = "ruchen".equals(NetWorkManager.getInstance().getFlavor()) ? 0 : data.getForceMonth();
        String total = "0";
        for (BillListEntity.BillGroup group : data.getGroups()) {
            list.add(new BillSection(true, group.getTitle(), group.getBillType()));
            for (BillEntity bill : group.getBills()) {
                // && binds tighter than ||, so the counter is decremented only for billType 1 and
                // is shared across all type-1 groups. For example, with forceMonth 2 and three
                // choosable months, 2>0 selects the first (counter 1), 1>0 selects the second
                // (counter 0), and 0>0 leaves the third unselected. Rows of any other type start
                // unselected.
                bill.setSelect(group.getBillType() == 0 || group.getBillType() == 1 && forcedMonths-- > 0);
                if (bill.isSelect()) {
                    // The running total stays a String that starts at "0" and grows only by the
                    // fees of preselected months.
                    total = BigDecimalUtils.add(total, bill.getTotalFee(), 2);
                }
                list.add(new BillSection(bill, group.getBillType()));
            }
        }
        // Headers and month rows share one flat list in group order, with each header directly
        // before its months.
        mAdapter = new BillSectionAdapter(list, true);
        // The adapter receives forceMonth as the server sent it, whatever the flavor.
        mAdapter.setForceMonth(data.getForceMonth());
        mAdapter.setSelectCallBack(this);
        // Clicks pass the row position, headers included, to the adapter's setItemSelect.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setItemSelect(position));
        mRecyclerView.setAdapter(mAdapter);
        // Select all is reset on every load, even when every row ended up preselected.
        mSelectAll.setChecked(false);
        onMoneyChanged(total);
    }

    @Override
    public void onSelectAll(boolean isAll) {
        // Only updates the checkbox; it never calls setSelect on the adapter.
        mSelectAll.setChecked(isAll);
    }

    @Override
    public void onMoneyChanged(String money) {
        // money is shown as given, with no formatting.
        mTotal.setText("合计：￥" + money);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both request codes reload the whole list, which resets selections to the preselected
        // defaults.
        if (requestCode == 111 || requestCode == 12100) {
            loadBills();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes first so that a late response does not reach showBills after the views are
        // gone.
        mDisposable.dispose();
        super.onDestroyView();
    }
}
