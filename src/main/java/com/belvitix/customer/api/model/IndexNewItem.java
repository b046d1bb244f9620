package com.belvitix.customer.api.model;

/**
 * One entry of /user/index/news. No screen reads its fields.
 */
public class IndexNewItem {
}
