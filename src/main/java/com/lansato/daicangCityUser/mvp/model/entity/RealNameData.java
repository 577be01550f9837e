package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * The user's real-name (identity) check reply. No caller in the tree reads a field of it yet; it
 * is only passed on as a type.
 */
public class RealNameData {
}
