package com.brivazo.base.utils.social;

/**
 * Adds a logo string to the component share fields. It is null until set.
 */
public class ShareConstellationData extends ComponentShareData {
    public String logo;
}
