/*
 * Declares an empty type in the order bean package, with no fields or methods.
 */
package com.i1515.ywtx_yiwushi.order.bean;

public class OrderTimeOut {
}
