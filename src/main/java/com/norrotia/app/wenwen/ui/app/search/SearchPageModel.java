/*
 * Model side of the search page protocol, declaring no calls of its own.
 */
package com.norrotia.app.wenwen.ui.app.search;

public class SearchPageModel implements SearchPageProtocol.Model {
}
