/*
 * Declares an empty class with no fields or methods.
 */
package com.belvitix.customer.user;

public class UserManager {
}
