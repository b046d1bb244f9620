package com.brivazo.base.data;

import java.io.Serializable;

/**
 * The search tips the search component hands out. No code reads its content yet.
 */
public class SearchCell implements Serializable {
}
