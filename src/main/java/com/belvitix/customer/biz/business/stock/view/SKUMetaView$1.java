/*
 * Empty package-private class with no fields or methods.
 */
package com.belvitix.customer.biz.business.stock.view;

class SKUMetaView$1 {
}
