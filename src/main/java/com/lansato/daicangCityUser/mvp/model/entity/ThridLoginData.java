package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Reply to binding an Alipay or WeChat account. No caller in the tree reads a field of it yet; it
 * is only passed on as a type.
 */
public class ThridLoginData {
}
