/*
 * Shows the first-run guide: a ViewPager of full-screen images with a circle indicator, a skip
 * text and a start button. getUserGuides builds the pages, whose count depends on the flavor
 * stored in NetWorkManager. ViewPagerAdapter holds those views and attaches or detaches them as
 * the pager asks. The page listener shows the start button only on the last page and the skip text
 * on the others. Both controls, and any failure while building the pager, open the main screen and
 * finish the host activity.
 */
package top.torrovio.smarthomeplus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.GlideApp;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.smarthomeplus.transformer.CirclePageIndicator;

public class SplashFragment extends SwipeBackFragment implements View.OnClickListener {
  public ViewPager viewPager;
  public CirclePageIndicator indicator;
  public TextView jump;
  public Button experience;

  /**
   * Taken in onCreateView and used by getUserGuides for Glide, so getUserGuides must run after
   * onCreateView has set it.
   */
  private Context mContext;
  private ViewPagerAdapter adapter;

  public static SplashFragment newInstance() {
    Bundle args = new Bundle();
    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mContext = getContext();
    View view = inflater.inflate(R.layout.app_fragment_splash_layout, container, false);
    viewPager = view.findViewById(R.id.viewPage);
    jump = view.findViewById(R.id.jump);
    experience = view.findViewById(R.id.experience);
    indicator = view.findViewById(R.id.indicator);

    jump.setOnClickListener(this);
    experience.setOnClickListener(this);

    try {
      // Inside the try so that an exception or OutOfMemoryError while inflating and loading the
      // images skips the guide entirely.
      adapter = new ViewPagerAdapter(getUserGuides());
      viewPager.setAdapter(adapter);
      indicator.setViewPager(viewPager);

      indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // The last index is getCount() - 1; with three pages, selecting position 2 swaps the
          // skip text for the start button, and going back to 0 or 1 swaps them back.
          if (position == adapter.getCount() - 1) {
            jump.setVisibility(View.GONE);
            experience.setVisibility(View.VISIBLE);
          } else {
            jump.setVisibility(View.VISIBLE);
            experience.setVisibility(View.GONE);
          }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    } catch (OutOfMemoryError | Exception e) {
      // 异常或 OOM 时直接进入主页
      ARouterNavigator.navigationMain();
      // Finishes the host activity once the main screen has been requested.
      _mActivity.finish();
    }

    jump.setOnClickListener(this);
    experience.setOnClickListener(this);

    return view;
  }

  public List<View> getUserGuides() {
    List<View> guides = new ArrayList<>();
    LayoutInflater inflater = LayoutInflater.from(_mActivity);
    int[] pics;

    // The flavor is the value the application passes to NetWorkManager in iniSDK; jinhua gets four
    // pages, hengben two and any other flavor three.
    if (NetWorkManager.getInstance().getFlavor().equals("jinhua")) {
      pics = new int[]{R.drawable.base_guide_1_1, R.drawable.base_guide_2_1, R.drawable.base_guide_3_1, R.drawable.base_guide_4_1};
    } else if (NetWorkManager.getInstance().getFlavor().equals("hengben")) {
      pics = new int[]{R.drawable.base_guide_1_1, R.drawable.base_guide_2_1};
    } else {
      pics = new int[]{R.drawable.base_guide_1_1, R.drawable.base_guide_2_1, R.drawable.base_guide_3_1};
    }

    for (int i = 0; i < pics.length; i++) {
      // Each page gets its own inflation of the same layout, so the pages are separate views that
      // the pager can hold side by side.
      View view = inflater.inflate(R.layout.app_guide_img_1, null);
      ImageView img = view.findViewById(R.id.image);
      GlideApp.with(mContext).asBitmap().load(pics[i]).into(img);
      guides.add(view);
    }
    return guides;
  }

  @Override
  public void onClick(View v) {
    // Skip and start share this handler: both open the main screen and finish the activity,
    // whichever page is showing.
    ARouterNavigator.navigationMain();
    _mActivity.finish();
  }

  /**
   * Pager adapter over a fixed list of prebuilt views; the page count is the list size and never
   * changes after construction.
   */
  public static class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public ViewPagerAdapter(List<View> viewList) {
      this.mViewList = viewList;
    }


    @Override
    public int getCount() {
      return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so an identity comparison matches
      // each key to its view.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Views are made once in getUserGuides and re-added each time a page is instantiated;
      // destroyItem only detaches them, so they stay in the list for reuse.
      container.addView(mViewList.get(position));
      return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(mViewList.get(position));
    }

  }

}
