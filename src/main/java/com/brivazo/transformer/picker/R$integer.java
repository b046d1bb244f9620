package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Android resource ids for integer values. The numbers name entries in the resource table and are
 * not the integer values themselves.
 */
public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131361794;
  public static final int abc_config_activityShortDur = 2131361795;
  public static final int abc_max_action_buttons = 2131361793;
  public static final int cancel_button_image_alpha = 2131361796;
  public static final int default_circle_indicator_orientation = 2131361797;
  public static final int default_title_indicator_footer_indicator_style = 2131361798;
  public static final int default_title_indicator_line_position = 2131361799;
  public static final int default_underline_indicator_fade_delay = 2131361800;
  public static final int default_underline_indicator_fade_length = 2131361801;
  public static final int left_in_anima_duration = 2131361802;
  public static final int left_out_anima_duration = 2131361803;
  /**
   * Ids here are not dense: 2131361803 is followed by 2131361806. Never derive one id by adding to
   * another.
   */
  public static final int status_bar_notification_info_maxnum = 2131361806;
  
  /**
   * Same pattern as the other resource classes: a class literal reference whose load failure is
   * swallowed.
   */
  public R$integer() {
    try {
      Class localClass = BreakPreverified.class;
      return;
    } catch (Throwable localThrowable) {
      return;
    }
  }
}
