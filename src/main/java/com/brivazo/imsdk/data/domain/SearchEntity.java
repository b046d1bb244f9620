package com.brivazo.imsdk.data.domain;

import java.io.Serializable;

/**
 * What a contact search matched in a contact; held by ContactEntity. No code reads its content
 * yet.
 */
public class SearchEntity implements Serializable {
}
