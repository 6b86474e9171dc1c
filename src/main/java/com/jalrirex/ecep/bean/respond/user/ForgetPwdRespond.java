package com.jalrirex.ecep.bean.respond.user;

/**
 * 找回密码的结果；成功只看 code，没有字段被读取。
 */
public class ForgetPwdRespond {
}
