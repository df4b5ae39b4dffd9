/*
 * Shows the repair fault types as cards and opens the next page for the card that is tapped.
 * loadData fetches the kinds for the current community and appends a local history card with id
 * HISTORY_ID. It stores the whole entity in the view model's rrEntity and gives a copy of the list
 * to the card view. The click listener set in setupUI then reads the tapped item and rrEntity:
 * kinds that need payment or are in warranty go to ClausePage, the history card goes to
 * MyReportRepairListPage, and the rest go to ReportRepairFragment. isTabShow, read from the
 * arguments, decides whether each page opens through baseStartFragment or start.
 */
package top.torrovio.reportrepair.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.ReportRepairFragment;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairRRSelectorPageBinding;
import top.torrovio.reportrepair.entity.RRSelectorEntity;
import top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel;

/**
 * 故障类型：发起报事报修，传递两个参数(序列化)
 * repairEntity 服务器返回的数据
 * kindId 点击item id
 */

public class RRSelectorPage extends BaseSupportFragment<ReportrepairRRSelectorPageBinding, RRSelectorPageViewModel> {

  /**
   * Read from the arguments in setupUI; when true, the back control is hidden and every page opens
   * through baseStartFragment instead of start.
   */
  private boolean isTabShow = false;
  /**
   * Id given to the locally added history card; the click handler compares against it to tell that
   * card apart from the kinds the server sends.
   */
  private static final int HISTORY_ID = -120;

  /**
   * Puts only the isTabShow flag in the arguments, under the same key that setupUI reads back.
   */
  public static RRSelectorPage newInstance(boolean isTabShow) {
    Bundle args = new Bundle();
    args.putBoolean("isTabShow", isTabShow);
    RRSelectorPage fragment = new RRSelectorPage();
    fragment.setArguments(args);
    return fragment;
  }


  public static RRSelectorPage newInstance() {
    return newInstance(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.reportrepair_r_r_selector_page;
  }

  @Override
  protected int getVariable() {
    return top.torrovio.reportrepair.BR.RRSelectorPageVM;
  }

  @Override
  protected RRSelectorPageViewModel getModel() {
    return new ViewModelProvider(this).get(RRSelectorPageViewModel.class);
  }

  @Override
  protected void setupUI() {
    isTabShow = getArguments().getBoolean("isTabShow");
    if (isTabShow) {
      mCollapsingAppBar.setBackGone();
    }
    mBinding.cardRecycleView.setItemClickListener((adapter, view, position) -> {
      RRSelectorEntity.RepairKindListBean repairTypeEntity = (RRSelectorEntity.RepairKindListBean) adapter.getItem(position);
      // The pay-or-warranty test runs before the history test; the history card has needPay set to
      // false, so whether it reaches the history branch rests on its warranty flag alone.
      if (repairTypeEntity.isNeedPay() || repairTypeEntity.isRepairInWarranty()) {
        Bundle bundle = new Bundle();
        // Passes the whole server entity, not just the tapped kind; the kind id goes to the next
        // page as a separate argument.
        bundle.putSerializable("repair_type", mBaseViewModel.rrEntity.getValue());
        if (isTabShow) {
          baseStartFragment(ClausePage.newInstance(bundle, repairTypeEntity.getId()));
        } else {
          start(ClausePage.newInstance(bundle, repairTypeEntity.getId()));
        }
      } else {
        if (repairTypeEntity.getId() == HISTORY_ID) {
          if (isTabShow) {
            baseStartFragment(MyReportRepairListPage.newInstance());
          } else {
            start(MyReportRepairListPage.newInstance());
          }
          // Returns so the history card is not also opened as a repair form below.
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("repair_type", mBaseViewModel.rrEntity.getValue());
        if (isTabShow) {
          baseStartFragment(ReportRepairFragment.newInstance(bundle, repairTypeEntity.getId()));
        } else {
          start(ReportRepairFragment.newInstance(bundle, repairTypeEntity.getId()));
        }

      }
    });

  }

  @Override
  protected void loadData() {

    int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
    enqueue(getApi(ReportRepairApi.class).getHomeInfo(communityId), new NetWorkDelegate.BaseEnqueueCall<RRSelectorEntity>() {
      @Override
      public void onFailure(Throwable throwable, ResponseBean<RRSelectorEntity> bean) {
        // Shows the message carried in the failed response; no list is set in that case.
        ToastUtil.show(bean.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<RRSelectorEntity> bean) {
        RRSelectorEntity rrEntity = bean.getData();
        // A null data payload leaves both rrEntity and the card list unchanged.
        if (null != rrEntity) {
          RRSelectorEntity.RepairKindListBean historyKindBean = new RRSelectorEntity.RepairKindListBean();
          historyKindBean.setId(HISTORY_ID);
          historyKindBean.setName(ResourceUtil.getString(R.string.reportrepair_repair_history));
          historyKindBean.setDescription(ResourceUtil.getString(R.string.reportrepair_history_tips));
          historyKindBean.setNeedPay(false);
          historyKindBean.setAlert(null);
          // Appended after the server kinds, so the history card is always the last card shown.
          rrEntity.getRepairKindList().add(historyKindBean);

          mBaseViewModel.rrEntity.setValue(rrEntity);
          // The card view gets a new list holding the same items, so changes to that list do not
          // alter the entity's own list kept in rrEntity.
          List<RRSelectorEntity.RepairKindListBean> entityList = new ArrayList<>(rrEntity.getRepairKindList());
          mBinding.cardRecycleView.setData(entityList);
        }
      }
    }, false);
  }

  @Override
  protected String getCollapsingTitle() {
    return ResourceUtil.getString(R.string.reportrepair_app_name);
  }

}
