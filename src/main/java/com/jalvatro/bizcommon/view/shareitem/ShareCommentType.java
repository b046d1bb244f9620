/*
 * String constants that tell the comment list screen which mode to open in.
 */
package com.jalvatro.bizcommon.view.shareitem;

import java.io.Serializable;

public class ShareCommentType implements Serializable {

    public static final String ADD_COMMENT = "add_comment";

    public static final String REPLAY_COMMENT = "replay_comment";

    public static final String DEFAULT = "default";


}
