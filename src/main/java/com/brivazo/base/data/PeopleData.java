package com.brivazo.base.data;

import java.io.Serializable;

/**
 * A person the publisher can tag in a post, as the transformer component lists them. No code
 * reads its content yet.
 */
public class PeopleData implements Serializable {
}
