/*
 * Hosts a bottom-navigation shell with four child pages and a door-access button, choosing page
 * classes, icons and labels from the flavor reported by NetWorkManager. onActivityCreated builds
 * or restores the pages into mFragments, and setupUI wires the four tab views in mBottomViews and
 * the key button. changeTab keeps the visible page, the tab highlight and mLastIndex in step. Both
 * collections are indexed by slot 0 to 3, so a page and its tab view must sit at the same index.
 * Door options reach the key button only through setDoorData, and results for some request codes
 * are forwarded to child pages.
 */
package top.torrovio.mainmodule;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.accesscontrol.entity.DoorKey;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.accesscontrol.widget.OpenDoorTypeDialog;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBinding;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;
import top.torrovio.propertypayment.subfragment.BillFragment;

public class MainModuleFragment extends BaseSupportFragment<MainmoduleFragmentBinding, MainModuleViewModel>
{
    /**
     * Open-door options supplied from outside by setDoorData and read on each key tap: null or
     * empty shows an error toast, one entry skips the chooser dialog, and more open it.
     */
    private List<DoorOpenKindList> doorData;
    /**
     * Slot of the page now shown; starts at 0 because the first load shows slot 0 and setupUI
     * marks the home tab selected.
     */
    private int mLastIndex = 0;
    /**
     * Armed after the activity tab's status check fails; while armed, a click for which
     * isFastClick reports true is dropped before the check runs again. Reset once the tab opens.
     */
    private boolean needActivityDoubleClick = false;
    /**
     * Same guard as needActivityDoubleClick, for the neighbor tab.
     */
    private boolean needNeighborDoubleClick = false;

    /**
     * Child pages by slot, filled in onActivityCreated and never resized, so changeTab accepts
     * only positions 0 to 3.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Tab views in the same slot order as mFragments, filled once in setupUI; changeTab indexes
     * both with one position.
     */
    private List<LottieImageView> mBottomViews = new LinkedList<>();
    String community;

    /**
     * The caller's extras are copied into a new Bundle, so the fragment keeps its own arguments; a
     * null bundle gives empty arguments, which getFragment hands on to the slot 0 HomeFragment.
     */
    public static MainModuleFragment newInstance(@Nullable Bundle bundle)
    {
        Bundle args = new Bundle();
        if (bundle != null)
        {
            args.putAll(bundle);
        }
        MainModuleFragment fragment = new MainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.mainmodule_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // New instances are built even on restore, because the restore branch needs their classes
        // to look up the child fragments the framework already recreated.
        mFragments[0] = getFragment(0);
        mFragments[1] = getFragment(1);
        mFragments[2] = getFragment(2);
        mFragments[3] = getFragment(3);

        // A restored fragment already holds its four pages: take those, show slot 0 as mLastIndex
        // says, and add no new ones.
        if (savedInstanceState != null && findChildFragment(mFragments[0].getClass()) != null)
        {
            for (int i = 0; i < mFragments.length; i++)
            {
                mFragments[i] = findChildFragment(mFragments[i].getClass());
                showHideFragment(mFragments[0], mFragments[i]);
            }
            return;
        }

        // First creation: adds all four pages to fragment_container and shows slot 0, matching the
        // start value of mLastIndex.
        loadMultipleRootFragment(R.id.fragment_container, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void setupUI()
    {
        // The key button is hidden for the "hengben" flavor; its listeners below are still set.
        if(NetWorkManager.getInstance().getFlavor().equals("hengben") )
        {
            mBinding.mainmoduleKey.setVisibility(View.GONE);
        }
        else
        {
            mBinding.mainmoduleKey.setVisibility(View.VISIBLE);
        }

        // The order here must match the slots built by getFragment, since changeTab maps a
        // position straight to this list.
        mBottomViews.add(mBinding.mainmoduleHome);
        mBottomViews.add(mBinding.mainmoduleActvity);
        mBottomViews.add(mBinding.mainmoduleNeighbor);
        mBottomViews.add(mBinding.mainmoduleMine);

        // Home and mine switch with no status check; a click on the tab already shown does
        // nothing.
        mBinding.mainmoduleHome.setOnClickListener(v ->
        {
            if (mLastIndex != 0)
            {
                changeTab(0);
            }
        });

        mBinding.mainmoduleActvity.setOnClickListener(v ->
        {
            if (mLastIndex == 1)
            {
                return;
            }

            // The fast-click drop applies only after a failed check, so rapid taps do not rerun
            // BaseChecker each time. After a passed check the tab is current and returns above.
            if (needActivityDoubleClick && NoDoubleClickListener.isFastClick())
            {
                return;
            }

            // On success the tab opens and the guard resets; on failure the current tab stays and
            // the guard is armed for the next click.
            if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL))
            {
                changeTab(1);

                needActivityDoubleClick = false;
            }
            else
            {
                needActivityDoubleClick = true;
            }
        });

        mBinding.mainmoduleNeighbor.setOnClickListener(v ->
        {
            if (mLastIndex == 2)
            {
                return;
            }

            if (needNeighborDoubleClick && NoDoubleClickListener.isFastClick())
            {
                return;
            }

            if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL))
            {
                changeTab(2);

                needNeighborDoubleClick = false;
            }
            else
            {
                needNeighborDoubleClick = true;
            }
        });

        mBinding.mainmoduleMine.setOnClickListener(v ->
        {
            if (mLastIndex != 3)
            {
                changeTab(3);
            }
        });

        // A long press skips the option list and opens BleDoorFragment in the access control
        // activity, behind the same two checks as a tap. It returns true on every path, so the
        // press is consumed and no click follows.
        mBinding.mainmoduleKey.setOnLongClickListener(v->
        {
            if (!BaseChecker.isSupportAccessControl(mContext))
            {
                return  true;
            }

            if (!BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL))
            {
                return true;
            }

            ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity")
                    .withString("fragment", "BleDoorFragment")
                    .navigation();

            return  true;
        });

        // A tap checks access control support and status, then routes by the number of door
        // options in doorData.
        mBinding.mainmoduleKey.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                if (!BaseChecker.isSupportAccessControl(mContext))
                {
                    return;
                }

                if (!BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL))
                {
                    return;
                }

                if (CollectionUtil.isEmpty(doorData))
                {
                    ToastUtil.show("获取开门参数失败!");
                    return;
                }

                if (doorData.size() == 1)
                {
                    jumpToAccessControlModule(doorData.get(0));
                    return;
                }

                OpenDoorTypeDialog dialog = new OpenDoorTypeDialog(mContext);
                dialog.init(doorData);
                // The dialog is dismissed before navigating, so it is not left open behind the new
                // screen.
                dialog.setClick(openTypeListInfo ->
                {
                    dialog.dismiss();
                    jumpToAccessControlModule(openTypeListInfo);
                });
                dialog.show();
            }
        });

        setSwipeBackEnable(false);

        // "jinhua" uses animated raw resources; other flavors look up selected drawables by name
        if(NetWorkManager.getInstance().getFlavor().equals("jinhua"))
        {
            // The first argument marks only the home tab as selected, matching mLastIndex 0. The
            // last argument is true only in this branch, where the icons are raw resources.
            mBinding.mainmoduleHome.init(true, R.raw.mainmodule_home, R.drawable.mainmodule_home_unselected, "首页", true);
            mBinding.mainmoduleActvity.init(false, R.raw.mainmodule_activity, R.drawable.mainmodule_activity_unselected, "活动", true);
            mBinding.mainmoduleNeighbor.init(false, R.raw.mainmodule_neighbor, R.drawable.mainmodule_neighbor_unselected, "友邻", true);
            mBinding.mainmoduleMine.init(false, R.raw.mainmodule_mine, R.drawable.mainmodule_mine_unselected, "我的", true);

        }
        else
        {
            // Selected icons are resolved by resource name at runtime; getIdentifier returns 0 for
            // a name missing from the package's drawables.
            String[] selected = new String[]{
                  "mainmodule_home_selected", "mainmodule_activity_selected", "mainmodule_neighbor_selected", "mainmodule_mine_selected"
            };
            int targetIds[] = new int[4];
            for (int i = 0, size = targetIds.length; i < size; i++)
            {
                targetIds[i] = mContext.getResources().getIdentifier(selected[i], "drawable", mContext.getPackageName());
            }

            if(NetWorkManager.getInstance().getFlavor().equals("bona"))
            {
                mBinding.mainmoduleHome.init(true, targetIds[0], R.drawable.mainmodule_home_unselected, "首页", false);
                mBinding.mainmoduleNeighbor.init(false, targetIds[1], R.drawable.mainmodule_activity_unselected, "商城", false);
                mBinding.mainmoduleActvity.init(false, targetIds[2], R.drawable.mainmodule_neighbor_unselected, "友邻", false);
                mBinding.mainmoduleMine.init(false, targetIds[3], R.drawable.mainmodule_mine_unselected, "我的", false);
            }
            else if(NetWorkManager.getInstance().getFlavor().equals("hengben") )
            {
                mBinding.mainmoduleHome.init(true, targetIds[0], R.drawable.mainmodule_home_unselected, "首页", false);
                // For "hengben" slot 1 holds the integral fragment and slot 2 the neighbor
                // fragment, so the labels and both icons are swapped to match.
                mBinding.mainmoduleNeighbor.init(false, targetIds[2], R.drawable.mainmodule_neighbor_unselected, "友邻", false);
                mBinding.mainmoduleActvity.init(false, targetIds[1], R.drawable.mainmodule_activity_unselected, "商城", false);
                mBinding.mainmoduleMine.init(false, targetIds[3], R.drawable.mainmodule_mine_unselected, "我的", false);
            }
            else
            {
                mBinding.mainmoduleHome.init(true, targetIds[0], R.drawable.mainmodule_home_unselected, "首页", false);
                mBinding.mainmoduleActvity.init(false, targetIds[1], R.drawable.mainmodule_activity_unselected, "活动", false);
                mBinding.mainmoduleNeighbor.init(false, targetIds[2], R.drawable.mainmodule_neighbor_unselected, "友邻", false);
                mBinding.mainmoduleMine.init(false, targetIds[3], R.drawable.mainmodule_mine_unselected, "我的", false);
            }
        }
    }

    /**
     * Maps the option's door key to a start page for the access control activity, but only when
     * needDoorList is false. For example, a key equal to DoorKey.qr.name with needDoorList false
     * gives "QrDoorFragment". A door list being needed, or an unmatched key, leaves the fragment
     * extra empty.
     */
    private void jumpToAccessControlModule(DoorOpenKindList doorOpenKindListInfo)
    {
        if (doorOpenKindListInfo == null)
        {
            ToastUtil.show("门禁数据为空!");
            return;
        }

        String fragment = "";
        if (!doorOpenKindListInfo.getNeedDoorList())
        {
            if(doorOpenKindListInfo.getDoorKey().equals(DoorKey.qr.name))
            {
                fragment = "QrDoorFragment";
            }
            else if(doorOpenKindListInfo.getDoorKey().equals(DoorKey.blueTooth.name))
            {
                fragment = "BleDoorFragment";
            }
            else if(doorOpenKindListInfo.getDoorKey().equals(DoorKey.visitors.name))
            {
                fragment = "VisitorFragment";
            }
            else if(doorOpenKindListInfo.getDoorKey().equals(DoorKey.remoteDoor.name))
            {
                fragment = "RemoteDoorFragment";
            }
            else if(doorOpenKindListInfo.getDoorKey().equals(DoorKey.password.name))
            {
                fragment = "PasswordDoorFragment";
            }
        }

        // Every flag of the option is passed along, whichever branch set the fragment name.
        ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity")
                .withString("fragment", fragment)
                .withString("doorKey", doorOpenKindListInfo.getDoorKey())
                .withBoolean("needHouseList", doorOpenKindListInfo.getNeedHouseList())
                .withBoolean("directShowQrcode", doorOpenKindListInfo.getDirectShowQrcode())
                .withBoolean("needDoorList", doorOpenKindListInfo.getNeedDoorList())
                .navigation();
    }

    /**
     * Switches to whichever slot holds NeighborFragment in getFragment: slot 1 for "bona", slot 2
     * otherwise, which includes "hengben".
     */
    public void changeNeighbor()
    {
        if(NetWorkManager.getInstance().getFlavor().equals("bona"))
        {
            changeTab(1);
        }
        else
        {
            changeTab(2);
        }
    }

    /**
     * Order matters: the outgoing page and tab are read through mLastIndex before it is
     * overwritten. The tab listeners in setupUI skip the current slot before calling this. A
     * position outside 0 to 3 throws from the array access.
     */
    public  void changeTab(int position)
    {
        showHideFragment(mFragments[position], mFragments[mLastIndex]);
        mBottomViews.get(position).changeStatus(true);
        mBottomViews.get(mLastIndex).changeStatus(false);
        mLastIndex = position;
    }

    @Override
    protected int getVariable()
    {
        return BR.mainModel;
    }

    @Override
    protected MainModuleViewModel getModel()
    {
        // A ViewModelProvider scoped to this fragment returns the same MainModuleViewModel
        // instance for as long as the fragment's store lives.
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    /**
     * Stores the reference only, so the key button sees whatever the list holds at the time of the
     * next tap.
     */
    public void setDoorData(List<DoorOpenKindList> doorData)
    {
        this.doorData = doorData;
    }

    /**
     * Opens the given fragment through this fragment's start, so child pages can push screens from
     * the shell.
     */
    public void startBrotherFragment(SupportFragment fragment)
    {
        start(fragment);
    }

    /**
     * Base handling runs first. Request code 12137 is then passed to the NeighborFragment child,
     * and 111 or 12100 to the BillFragment child, each found by class among this fragment's
     * children. Other codes stop at the base call.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 12137)
        {
            NeighborFragment neighborFragment = findChildFragment(NeighborFragment.class);
            neighborFragment.onFragmentResult(requestCode, resultCode, data);
        }
        else if (requestCode == 111 || requestCode == 12100)
        {
            BillFragment billFragment = findChildFragment(BillFragment.class);
            billFragment.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Picks the page for a slot by flavor. "bona" puts NeighborFragment in slot 1 and the integral
     * HomeFragment in slot 2, "hengben" reverses those two, and other flavors put ActivityFragment
     * in slot 1. Only the slot 0 HomeFragment receives this fragment's arguments.
     */
    private SupportFragment getFragment(int position)
    {
        if(NetWorkManager.getInstance().getFlavor().equals("bona"))
        {
            if (position == 0)
            {
                return HomeFragment.newInstance(getArguments());
            }
            else if (position == 1)
            {
                return NeighborFragment.newInstance();
            }
            else if (position == 2)
            {
                return top.torrovio.integral.subfragment.HomeFragment.newInstance(true);
            }
            else if (position == 3)
            {
                return MineFragment.newInstance();
            }
        }
        else if(NetWorkManager.getInstance().getFlavor().equals("hengben"))
        {
            if (position == 0)
            {
                return HomeFragment.newInstance(getArguments());
            }
            else if (position == 1)
            {
                return top.torrovio.integral.subfragment.HomeFragment.newInstance(true);
            }
            else if (position == 2)
            {
                return NeighborFragment.newInstance();
            }
            else if (position == 3)
            {
                return MineFragment.newInstance();
            }
        }
        else
        {
            if (position == 0)
            {
                return HomeFragment.newInstance(getArguments());
            }
            else if (position == 1)
            {
                return ActivityFragment.newInstance();
            }
            else if (position == 2)
            {
                return NeighborFragment.newInstance();
            }
            else if (position == 3)
            {
                return MineFragment.newInstance();
            }
        }

        // Reached only for a position outside 0 to 3; onActivityCreated passes only 0 to 3.
        return HomeFragment.newInstance(getArguments());
    }
}
