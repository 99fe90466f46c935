/*
 * Empty model that satisfies the ranking protocol's Model contract.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

public class MatchRankingDetailModel implements MatchRankingDeailProtocol.Model {
}
