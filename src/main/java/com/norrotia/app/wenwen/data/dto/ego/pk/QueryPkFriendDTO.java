/*
 * Empty serializable request type with no fields or methods.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import java.io.Serializable;

public class QueryPkFriendDTO implements Serializable {

}
