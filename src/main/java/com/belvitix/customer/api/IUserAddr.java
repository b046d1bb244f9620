/*
 * Declares one method, useraddr_add, with no parameters and no return value.
 */
package com.belvitix.customer.api;

public interface IUserAddr {

    void useraddr_add();

}
