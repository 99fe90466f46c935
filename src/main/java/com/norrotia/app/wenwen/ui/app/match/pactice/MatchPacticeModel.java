/*
 * Empty Model for the practice screen; it holds no data and makes no requests.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice;

public class MatchPacticeModel implements MatchPacticeProtocol.Model {

}
