package com.belvitix.customer.biz.business.search.api.model;

import java.io.Serializable;

/**
 * A category in the category pages (hot categories, second-level list): its name and id, the
 * image shown for it, two lines of text and the page a tap opens.
 */
public class CategoryItem implements Serializable {
    public String category;
    public String categoryId;
    public String img;
    public String url;
    public String content;
    public String subContent;

    public String getCategoryId() {
        return categoryId;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getSubContent() {
        return subContent;
    }
}
