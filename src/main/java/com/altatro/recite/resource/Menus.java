/*
 * Holds one int menu identifier, 2131689472, the largest value across these classes.
 */
package com.altatro.recite.resource;

/**
 * 默认Menu资源定义
 * 
 */
public final class Menus {
    public static final int fragment_login_menu = 2131689472;
}
