package com.jalrirex.ecep.bean.respond.user;

/**
 * 登录结果，与注册结果是同一种数据（user_id、userName、verify、token、allprice）。
 */
public class LoginRespond extends RegisterRespond {
}
