package com.brivazo.imsdk.data.domain;

import java.io.Serializable;

/**
 * One highlighted stretch of a goods message; the message carries a list of them and copies it
 * along. No code reads its content yet.
 */
public class Highlight implements Serializable {
}
