/*
 * Empty Model for the ended-match screen; it holds no data and makes no requests.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

public class MineMatchInfoEndModel implements MineMatchInfoEndProtocol.Model {

}
