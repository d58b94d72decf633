/*
 * Hosts the four main tabs: a ViewPager2 with one fragment per tab and a row of radio buttons kept
 * in step with it. Tapping a button moves the pager, and selecting a page checks the matching
 * button. Page position indexes both lists, so the fragment list and the radio button list must
 * stay in the same order. Back closes the activity only on a second press within two seconds.
 */
package com.seldelix.new_love_8.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityMainBinding;
import com.seldelix.new_love_8.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_love_8.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    /**
     * Index i must be the button for page i, because onPageSelected looks buttons up by position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show the hint, since the current time is far more than 2000 ms after zero.
     */
    private long firstTime = 0;

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, so only the newly checked button moves the pager.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3, one less than the four pages, keeps every page alive once created, so
        // switching tabs does not rebuild fragments.
        binding.mainPage.setOffscreenPageLimit(radiobuttons.size() - 1);
        binding.mainPage.setAdapter(adapter);
        //设置不可滑动
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position runs 0 to 3 and matches the index in radiobuttons.
                RadioButton radiobutton = radiobuttons.get(position);
                radiobutton.setOnCheckedChangeListener(null);//先取消监听
                // With the listener removed, this check cannot call setCurrentItem again for the
                // page that is already selected.
                radiobutton.setChecked(true);
                radiobutton.setOnCheckedChangeListener(onCheckedChangeListener);//重新添加监听
            }
        });
        // All four buttons share one listener and tell themselves apart by view id.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        //双击退出程序
        long secondTime = System.currentTimeMillis();
        // If the first press is at time t, it shows the hint and stores t. A second press at
        // t+1500 is within 2000 ms and finishes. A press at t+2500 shows the hint again and resets
        // the stored time.
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean isNetworkAvailable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }
}
