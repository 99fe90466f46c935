/*
 * Model for the payment screen contract, with no members of its own.
 */
package com.norrotia.app.wenwen.wxapi;

public class WXPayEntryModel implements WXPayEntryProtocol.Model {

}
