/*
 * Empty request body for querying honor levels; it carries no parameters.
 */
package com.norrotia.app.wenwen.data.dto.mine.hornor;

import java.io.Serializable;

public class QueryHornorLevelDTO implements Serializable{
}
