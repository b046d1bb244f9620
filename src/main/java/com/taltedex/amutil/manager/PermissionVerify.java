package com.taltedex.amutil.manager;

/**
 * 使用通用广播事件验证
 * 验证流程：
 * class必须在implements PermissionVerify{
 * onCreate里注册广播{
 * TSEvent.registerReceiver(this, receiver, new IntentFilter(PermissionVerify.loginStatusVerifyFail));
 * }
 * 提供广播接收{
 * private BroadcastReceiver receiver=new BroadcastReceiver() {
 *
 * @Override public void onReceive(Context context, Intent intent) {
 * if(PermissionVerify.loginStatusVerifyFail.equals(intent.getAction())){
 * finish();
 * }
 * }
 * };
 * }
 * onDestroy里去掉注册{
 * TSEvent.unregisterReceiver(this, receiver);
 * }
 * }
 */
public interface PermissionVerify {
    //登录状态验证不通过
    public static final String loginStatusVerifyFail="login_status_verify_fail";
}
