/*
 * Empty Model for the orbit screen; it holds no data and makes no requests.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit;

public class MatchOrbitModel implements MatchOrbitProtocol.Model {

}
