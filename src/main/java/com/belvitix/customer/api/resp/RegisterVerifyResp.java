/*
 * Response wrapper whose rst is private and readable only through getRst, which returns null until
 * something outside this class assigns rst.
 */
package com.belvitix.customer.api.resp;

public class RegisterVerifyResp extends BaseResp
{
    private RegisterVerifyResp$Rst rst;

    public RegisterVerifyResp$Rst getRst()
    {
        return rst;
    }
}
