/*
 * Empty model that satisfies the fail protocol's Model contract.
 */
package com.norrotia.app.wenwen.ui.app.match.right;

public class MatchRightFailModel implements MatchRightFailProtocol.Model {
}
