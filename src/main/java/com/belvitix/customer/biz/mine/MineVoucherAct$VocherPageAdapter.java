/*
 * Supplies the three voucher tabs for the pager. Each position maps to one list fragment filtered
 * by one request type. The titles and fragments must stay in the same order.
 */
package com.belvitix.customer.biz.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MineVoucherAct$VocherPageAdapter extends FragmentPagerAdapter {

	final MineVoucherAct activity;

	public MineVoucherAct$VocherPageAdapter(MineVoucherAct activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 have their own titles, and any other position gets the expired
            // title.
            if (position == 0) {
                return "未使用";
            } else if (position == 1) {
                return "已使用";
            } else {
                return "已过期";
            }

        }

        @Override
        public Fragment getItem(int i) {

            Fragment fr = null;
            // Any position outside 0 to 2 returns null, so getCount must stay at 3 to keep the
            // pager inside the cases.
            switch (i) {
                case 0:
                    fr = new VoucherListFragment(MineVoucherAct$RequestType.Nouse);
                    break;
                case 1:
                    fr = new VoucherListFragment(MineVoucherAct$RequestType.Used);
                    break;
                case 2:
                    fr = new VoucherListFragment(MineVoucherAct$RequestType.Expire);
                    break;
                default:
                    break;
            }
            return fr;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }
