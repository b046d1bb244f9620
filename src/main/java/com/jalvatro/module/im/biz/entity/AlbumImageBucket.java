/*
 * Groups album image items under a bucket name with a count.
 */
package com.jalvatro.module.im.biz.entity;

import java.util.List;

public class AlbumImageBucket {

    public String bucketName;
    public int count = 0;
    public List<AlbumImageItem> imageList;
}
