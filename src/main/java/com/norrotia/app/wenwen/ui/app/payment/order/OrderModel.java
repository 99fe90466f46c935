/*
 * Empty model; the order screen makes no data calls.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

public class OrderModel implements OrderProtocol.Model {
}
