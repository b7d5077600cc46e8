/*
 * Favourites screen with two tabs, jobs and companies, over a ViewPager holding one fragment each.
 * Tab clicks go to MyCollectionClickListener and page swipes go to MyCollectionPageChangeListener,
 * and both get this activity. setSelectedTab keeps the tab colours and the pager page in step: the
 * chosen tab gets the theme colour on its text and indicator, and the other tab gets grey text and
 * the divider colour. onCreate has to bind the tab views before building the pager, because
 * setSelectedTab uses both.
 */
package com.soltavan.student.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.soltavan.student.R;
import com.soltavan.student.collect.CollectCompanyFragment;
import com.soltavan.student.collect.CollectJobFragment;

/**
 * 我的收藏界面
 * 
 */
public class MyCollectionActivity extends BaseActivity {
    RelativeLayout backLayout;
    LinearLayout jobTabLayout;
    LinearLayout companyTabLayout;
    private View jobIndicator;
    private View companyIndicator;
    private TextView jobTabText;
    private TextView companyTabText;
    private ViewPager pager;
    private MyCollectionPagerAdapter pagerAdapter;
    private CollectJobFragment jobsFragment;
    private CollectCompanyFragment companiesFragment;
    /**
     * The add order in initFragments makes index 0 the jobs fragment and index 1 the companies
     * fragment, the same indices setSelectedTab uses.
     */
    List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
    private View.OnClickListener tabClickListener = new MyCollectionClickListener(
            this);

    /**
     * Index 0 highlights the job tab and shows page 0, index 1 does the same for the company tab
     * and page 1, and any other value changes nothing.
     */
    void setSelectedTab(int index) {
        if (index == 0) {
            jobTabText.setTextColor(getResources()
                    .getColor(R.color.theme_blue));
            jobIndicator.setBackgroundColor(getResources().getColor(
                    R.color.theme_blue));
            companyTabText.setTextColor(Color.parseColor("#B4B4B4"));
            companyIndicator.setBackgroundColor(getResources().getColor(
                    R.color.divider_color));
            pager.setCurrentItem(0);
        } else if (index == 1) {
            jobTabText.setTextColor(Color.parseColor("#B4B4B4"));
            jobIndicator.setBackgroundColor(getResources().getColor(
                    R.color.divider_color));
            companyTabText.setTextColor(getResources().getColor(
                    R.color.theme_blue));
            companyIndicator.setBackgroundColor(getResources().getColor(
                    R.color.theme_blue));
            pager.setCurrentItem(1);
        }
    }

    /**
     * All three layouts, including backLayout, share tabClickListener, which tells them apart.
     */
    private void initTabViews() {
        backLayout = (RelativeLayout) findViewById(R.id.job_tab_layout_my_collection);
        jobTabLayout = (LinearLayout) findViewById(R.id.school_tab_layout_my_collection);
        companyTabLayout = (LinearLayout) findViewById(R.id.third_tab_layout_my_collection);
        jobTabText = (TextView) findViewById(R.id.job_tab_text_my_collection);
        companyTabText = (TextView) findViewById(R.id.school_tab_text_my_collection);
        jobIndicator = findViewById(R.id.job_indicator_my_collection);
        companyIndicator = findViewById(R.id.school_indicator_my_collection);
        backLayout.setOnClickListener(tabClickListener);
        jobTabLayout.setOnClickListener(tabClickListener);
        companyTabLayout.setOnClickListener(tabClickListener);
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.my_collection_pager);
        // The fragments are created and added to the list before the adapter is made and attached.
        initFragments();
        pagerAdapter = new MyCollectionPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new MyCollectionPageChangeListener(this));
    }

    private void initFragments() {
        jobsFragment = new CollectJobFragment();
        companiesFragment = new CollectCompanyFragment();
        fragments.add(jobsFragment);
        fragments.add(companiesFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tab views first, then the pager, so the views exist before any page-change callback can
        // touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        initTabViews();
        initPager();
    }

}
