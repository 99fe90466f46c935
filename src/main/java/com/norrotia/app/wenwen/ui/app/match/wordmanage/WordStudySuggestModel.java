/*
 * Empty model that satisfies the suggestion protocol's Model contract.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

public class WordStudySuggestModel implements WordStudySuggestProtocol.Model {
}
