/*
 * Hosts two tabs in one container, a card list and a coupon list, switched by a radio group. Each
 * tab's fragment is created and added with a tag on its first selection, then hidden and shown on
 * later switches, so both keep their state while the screen lives. setOthers checks the card tab,
 * which fires the checked-change listener installed in setListener and shows the first tab. The
 * add action opens the add screen and tells it whether the card tab is the current one.
 */
package com.pridatec.tourism.activity.mine.card;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.tourism.R;
import com.pridatec.tourism.activity.mine.AddCardVoucherActivity;
import com.pridatec.tourism.base.BaseActivity;
import com.pridatec.tourism.fragment.card.CardVoucherFragment;
import com.pridatec.tourism.fragment.card.CouponsFragment;
import com.pridatec.tourism.view.CustomRadioButton;

/**
 * 我的卡券页面
 */
public class CardVoucherActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rg_home_occu)
    RadioGroup rgHomeOccu;
    @BindView(R.id.rb_card)
    CustomRadioButton rbCard;

    /**
     * Index 0 holds the card fragment, tagged "card", and index 1 the coupon fragment, tagged
     * "cata"; a slot stays null until its tab is first shown.
     */
    Fragment[] fragments ;

    @Override
    public void initView() {
        StatusbarUtil.setBgColorLight(this, R.color.white, true);
        setContentView(R.layout.activity_mine_card);
    }

    @Override
    public void setListener() {
        // setTabSelection indexes this array, so the array must exist before any tab is checked.
        // After a recreation it holds the fragments the fragment manager restored, by their tags.
        fragments = new Fragment[]{getSupportFragmentManager().findFragmentByTag("card"),
                getSupportFragmentManager().findFragmentByTag("cata")};
        rgHomeOccu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_card:
                        setTabSelection(0);
                        break;
                    case R.id.rb_coupon:
                        setTabSelection(1);
                        break;
                }
            }
        });
    }

    @Override
    public void setOthers() {
        ivTitleLeft.setImageResource(R.drawable.fh_icon);
        // Checking the button drives the listener, so this line puts the first fragment on screen,
        // and the listener must already be set for that to happen.
        rbCard.setChecked(true);
    }

    /**
     * Each call hides whatever is showing and then either adds the chosen fragment under its tag
     * or shows it, all in one transaction. Commits allow state loss so that a switch after the
     * state is saved does not throw, and any other exception is printed and swallowed.
     */
    private void setTabSelection(int type) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            hideFragment(transaction);
            switch (type) {
                case 0:
                    // On the first visit to this tab the fragment is created and added with its
                    // tag, so the fragment manager can find it again after a recreation.
                    if (fragments[0] == null) {
                        fragments[0] = new CardVoucherFragment();
                        transaction.add(R.id.fl_container, fragments[0], "card").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    if (fragments[1] == null) {
                        fragments[1] = new CouponsFragment();
                        transaction.add(R.id.fl_container, fragments[1], "cata").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding both fragments is harmless even for the one about to be shown, since show in the same
     * transaction reverses it.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragments[0] != null){
            transaction.hide(fragments[0]);
        }
        if (fragments[1] != null){
            transaction.hide(fragments[1]);
        }
    }

    @OnClick({R.id.iv_title_left,R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_add:
                startActivity(new Intent(this,AddCardVoucherActivity.class)
                    .putExtra("isCard",rbCard.isChecked()));
                break;
        }
    }
}
