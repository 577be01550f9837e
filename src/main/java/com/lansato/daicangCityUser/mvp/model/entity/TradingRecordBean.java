package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One trading record. No caller in the tree reads a field of it yet; it is only passed on as a
 * type.
 */
public class TradingRecordBean {
}
