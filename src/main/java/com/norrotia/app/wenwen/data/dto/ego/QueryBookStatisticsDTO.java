/*
 * Empty request body for querying word-book statistics, carrying no fields.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.io.Serializable;

public class QueryBookStatisticsDTO implements Serializable {

}
