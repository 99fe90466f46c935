/*
 * Turns a raw response string into UpdateInfo, and implementations may throw on input they cannot
 * parse.
 */
package com.norrotia.app.wenwen.library.update;

public interface IUpdateParser {

    UpdateInfo parse(String response) throws Exception;
}
