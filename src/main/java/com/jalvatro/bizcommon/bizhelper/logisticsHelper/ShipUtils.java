package com.jalvatro.bizcommon.bizhelper.logisticsHelper;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.jalvatro.bizcommon.R;

/**
 * Ship (delivery) types of a stock or order and how they are shown: 0 overseas consolidated
 * (海外拼邮), 1 overseas direct mail (海外直邮), 2 bonded warehouse (保税仓), 3 express (爱心达),
 * 5 domestic stock (国内现货).
 */
public class ShipUtils {

    public static final int SHIP_HWPY = 0;
    public static final int SHIP_HWZY = 1;
    public static final int SHIP_BSC = 2;
    public static final int SHIP_AXD = 3;
    public static final int SHIP_GNXH = 5;

    /**
     * Shows the mark icon of the ship type; an unknown type hides the view.
     */
    public static void addShipMark(ImageView view, int shipType) {
        if (view == null) {
            return;
        }
        int resId = getShipMarkRes(shipType);
        if (resId == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(resId);
            view.setVisibility(View.VISIBLE);
        }
    }

    static int getShipMarkRes(int shipType) {
        switch (shipType) {
            case SHIP_HWPY:
                return R.drawable.icon_ship_hwpy;
            case SHIP_HWZY:
                return R.drawable.icon_ship_hwzy;
            case SHIP_BSC:
                return R.drawable.icon_ship_bsc;
            case SHIP_AXD:
                return R.drawable.icon_ship_axd;
            case SHIP_GNXH:
                return R.drawable.icon_ship_gnxh;
            default:
                return 0;
        }
    }

    public static String getShipNameByType(int shipType) {
        switch (shipType) {
            case SHIP_HWPY:
                return "海外拼邮";
            case SHIP_HWZY:
                return "海外直邮";
            case SHIP_BSC:
                return "保税仓";
            case SHIP_AXD:
                return "爱心达";
            case SHIP_GNXH:
                return "国内现货";
            default:
                return "";
        }
    }

    public static int getTextColorByType(int shipType) {
        switch (shipType) {
            case SHIP_HWPY:
                return Color.parseColor("#ff9c00");
            case SHIP_HWZY:
                return Color.parseColor("#ff5953");
            case SHIP_BSC:
                return Color.parseColor("#4a90e2");
            case SHIP_AXD:
                return Color.parseColor("#9b59b6");
            case SHIP_GNXH:
                return Color.parseColor("#2bb673");
            default:
                return Color.parseColor("#333333");
        }
    }

    /**
     * Overseas direct mail is shipped by the buyer straight to the user.
     */
    public static boolean isDirect(int shipType) {
        return shipType == SHIP_HWZY;
    }

    /**
     * Parcels that clear customs in the user's name (direct mail, bonded warehouse) need the
     * recipient's ID information.
     */
    public static boolean needIDInfo(int shipType) {
        return shipType == SHIP_HWZY || shipType == SHIP_BSC;
    }
}
