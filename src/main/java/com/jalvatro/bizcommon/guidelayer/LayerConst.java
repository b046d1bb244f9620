/*
 * Holds the overlay type strings, the extra and uri parameter keys that LayerAct reads, and the
 * action strings it posts on the event bus when an overlay closes.
 */
package com.jalvatro.bizcommon.guidelayer;

public interface LayerConst {

    String find = "find";
    String share_focus = "share_focus";
    String share_like = "layer_collection_like";
    String share_add = "share_add";

    String mine = "layer_mine_fragment";
    String collection = "collection";

    String extra_name = "layer_type";
    String extra_margin_top = "extra_margin_top";

    String eventbusShowShareAdd = "layer_share_add_shoule_show";
    /**
     * 还原分享页的scroll
     */
    String eventbusEnableShareScroll = "layer_share_add_shoule_scroll";
}
