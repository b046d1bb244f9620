package com.brivazo.base.data.search;

import java.io.Serializable;

/**
 * One entry of a sub-category list. No code reads its content yet.
 */
public class SubCategoriesItem implements Serializable {
}
